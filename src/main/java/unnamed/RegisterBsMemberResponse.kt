/*
 * Gson fills linkageInfo from the JSON key "LinkageInfo"; it stays null when that key is missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegisterBsMemberResponse(
    @SerializedName("LinkageInfo")
    var linkageInfo: BsLinkageInfo? = null,
)
