/*
 * Gson model of a provider with address, distance, coordinates and contact, plus a DiffUtil
 * callback that compares providers by their toString text.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Provider2(
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Address") var address: Address2? = null,
        @SerializedName("Distance") var distance: Double? = null,
        @SerializedName("Latitude") var latitude: Double? = null,
        @SerializedName("Longitude") var longitude: Double? = null,
        @SerializedName("Contact") var contact: ContactInfo? = null
) {
    companion object {
        val DIFF_CALL = object : DiffUtil.ItemCallback<Provider2>() {
            // Providers match when every field prints the same text.
            override fun areContentsTheSame(oldItem: Provider2, newItem: Provider2): Boolean = oldItem.toString() == newItem.toString()
            // Identity also uses every field, so an edited provider counts as a different item
            // rather than a changed one.
            override fun areItemsTheSame(oldItem: Provider2, newItem: Provider2): Boolean = oldItem.toString() == newItem.toString()
        }
    }

    /**
     * DIFF_CALL compares this exact text, so any change here changes how lists are diffed.
     */
    override fun toString(): String =
            "Provider(name=$name, address=$address, distance=$distance, latitude=$latitude, longitude=$longitude, contact=$contact)"

}
