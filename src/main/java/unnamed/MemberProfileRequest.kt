package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of UpdateMemberProfile: the member and the profile fields to set.
 */
data class MemberProfileRequest(
    @SerializedName("MemID")
    var memberId: String? = null,
    @SerializedName("Fields")
    var fields: Map<String, String> = mapOf(),
)
