/*
 * Gson login body; both fields default to empty strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("UserName")
    var userName: String = "",
    @SerializedName("Password")
    var password: String = "",
)
