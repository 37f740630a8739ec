package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Description : This is a data class for the redeem discount from the api discount
 */
data class RedeemDiscount(
    @SerializedName("redemptionMethod")
    var redemptionMethod: String? = null,
    @SerializedName("stripHtml")
    var stripHtml: Boolean = true
)
