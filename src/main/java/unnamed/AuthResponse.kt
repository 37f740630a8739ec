package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Answer of the loan payment sign-on: the page to open, signed in.
 */
data class AuthResponse(
    @SerializedName("RedirectUrl")
    var redirectUrl: String? = null,
)
