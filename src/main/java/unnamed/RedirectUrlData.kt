/*
 * Gson model holding one redirect URL read from the "RedirectUrl" JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RedirectUrlData(
    @SerializedName("RedirectUrl")
    var redirectUrl: String
) {
    override fun toString(): String = "RedirectUrl(redirectUrl=$redirectUrl)"
}
