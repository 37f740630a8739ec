/*
 * Holds one merchant location as parsed from JSON, plus a DiffUtil callback so list adapters can
 * tell which rows are the same merchant and which changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can build a Merchant when any key is missing from the JSON.
 */
data class Merchant(@SerializedName("MerchantName") var merchantName: String? = null,
                    @SerializedName("DiscountLocationId") var discountLocationId: Int? = null,
                    @SerializedName("LogoUrl") var logoUrl: String? = null,
                    @SerializedName("Address") var address: Address2? = null,
                    @SerializedName("MerchantDiscountOfferCount") var merchantDiscountOfferCount: Int? = null,
                    @SerializedName("Distance") var distance: Double? = null,
                    @SerializedName("IsFavorite") var isFavorite: Boolean? = null,
                    @SerializedName("FavoriteId") var favoriteId: Int? = null,
                    @SerializedName("Latitude") var latitude: Double? = null,
                    @SerializedName("Longitude") var longitude: Double? = null,
                    @SerializedName("DiscountProviderType") var discountProviderType: Int? = 0,
                    @SerializedName("Category") var category: String? = null,
                    @SerializedName("PhoneNumber") var phoneNumber: String? = null,
                    @SerializedName("Url") var url: String? = null,
                    @SerializedName("Discounts") var discounts: List<Discount> = ArrayList()) {

    companion object {

        @JvmField
        val DIFF_CALL = object : DiffUtil.ItemCallback<Merchant>() {
            override fun areItemsTheSame(oldItem: Merchant, newItem: Merchant): Boolean {
                // Identity rests on discountLocationId alone, so two merchants that both lack an
                // id count as the same item.
                return oldItem.discountLocationId == newItem.discountLocationId
            }

            override fun areContentsTheSame(oldItem: Merchant, newItem: Merchant): Boolean {
                // The data class toString covers every constructor property, including discounts,
                // so changing isFavorite from false to true makes the strings differ and the row
                // is rebound.
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
