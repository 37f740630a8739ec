/*
 * Linkage details that Gson reads and writes, each field bound to the JSON key in its
 * SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsLinkageInfo(
    @SerializedName("IsLinked")
    var isLinked: Boolean = false,
    @SerializedName("GroupOptions")
    var groupOptions: MutableList<Int> = mutableListOf(),
    @SerializedName("StripeKey")
    var stripeKey: String = "",
    @SerializedName("Cms")
    var cmsData: CmsData? = null
)
