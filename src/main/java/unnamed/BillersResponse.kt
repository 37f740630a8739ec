/*
 * Gson model of the billers reply: negotiation and cancellation categories, each defaulting to an
 * empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillersResponse(
    @SerializedName("NegotiationCategories")
    var bsNegotiationCategories: List<BillerCategory> = listOf(),
    @SerializedName("CancellationCategories")
    var bsCancellationCategories: List<BillerCategory> = listOf(),
)
