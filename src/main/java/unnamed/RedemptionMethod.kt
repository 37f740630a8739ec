/*
 * Gson model carrying an optional RedemptionMethod string, null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RedemptionMethod(
    @SerializedName("RedemptionMethod")
    var redemptionMethod: String? = null
)
