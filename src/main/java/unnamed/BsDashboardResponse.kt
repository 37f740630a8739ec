/*
 * Gson model of dashboard totals: the bills submitted as a number and the amount saved as text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsDashboardResponse(
    @SerializedName(value = "BillsSubmitted")
    var billsSubmitted: Int? = null,
    @SerializedName(value = "AmountSaved")
    var amountSaved: String? = null
)
