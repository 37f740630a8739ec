/*
 * Gson wrapper mapping the JSON "Transactions" array to a list, empty by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FuelRedeemedTransactions(
    @SerializedName("Transactions")
    var transactions: MutableList<FuelRedeemedTransaction> = mutableListOf()
)
