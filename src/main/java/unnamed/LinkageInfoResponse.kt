/*
 * Gson-mapped response wrapper whose only field, the LinkageInfo JSON object, is nullable and
 * defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import unnamed.BsLinkageInfo as LinkageInfo

data class LinkageInfoResponse (
        @SerializedName("LinkageInfo")
        var linkageInfo: LinkageInfo? = null
)
{
    override fun toString(): String {
        return "BsLinkageInfoResponse(LinkageInfo=$linkageInfo)"
    }
}
