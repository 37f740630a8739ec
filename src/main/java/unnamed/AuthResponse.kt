package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Answer of the loan payment sign-on: the page to post the SAML form to, and the form's one field.
 */
data class AuthResponse(
    @SerializedName("RedirectUrl")
    var redirectUrl: String? = null,
    @SerializedName("SsoUri")
    var ssoUri: String? = null,
    @SerializedName("SamlKey")
    var samlKey: String? = null,
    @SerializedName("SamlValue")
    var samlValue: String? = null,
)
