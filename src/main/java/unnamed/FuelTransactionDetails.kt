/*
 * Gson-mapped wrapper for the JSON Details array, defaulting to an empty mutable list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FuelTransactionDetails(
    @SerializedName("Details") var details: MutableList<FuelDetail> = ArrayList()
)
