/*
 * Gson body that pairs a member id with properties; an empty list serializes as [].
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MemberPropertyUpsertRequest(
    @SerializedName("MemID")
    var memberId: String? = null,
    @SerializedName("MemberProperties")
    var memberProperties: List<NotificationMemberProperties> = listOf(),
)
