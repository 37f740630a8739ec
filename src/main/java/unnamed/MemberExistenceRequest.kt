/*
 * Gson body that sends one e-mail under Email; it is null when not set.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MemberExistenceRequest(
    @SerializedName("Email")
    var email: String? = null,
)
