/*
 * Gson-mapped redemption record; redemptionType has no SerializedName, so it maps by its field
 * name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Redemption(
    @SerializedName("redemptionId")
    var redemptionId: Int,
    @SerializedName("offerHref")
    var offerHref: String?,
    @SerializedName("display")
    var display: String?,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    var redemptionType: RedemptionType,
)
