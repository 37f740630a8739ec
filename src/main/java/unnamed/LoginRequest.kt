package unnamed

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("UserName")
    var userName: String? = null,
    @SerializedName("Password")
    var password: String? = null,
)
