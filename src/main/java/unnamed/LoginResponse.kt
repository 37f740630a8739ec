/*
 * Gson-mapped login reply with member information, access and refresh tokens and a NextStep
 * integer; the tokens default to empty strings and the other fields to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginResponse(@SerializedName("MemberInformation") var memberInformation: MemberInformation? = null,
                         @SerializedName("AccessToken") var accessToken: String? = "",
                         @SerializedName("RefreshToken") var refreshToken: String? = "",
                         @SerializedName("NextStep") var nextStep: Int? = null)
