/*
 * Gson model: the list under JSON key "Transactions", empty by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EarnedFuelTransactions(
    @SerializedName("Transactions")
    var transactions: List<FuelEarnedTransaction> = listOf(),
)
