/*
 * Gson maps the JSON field AccessToken onto accessToken, which is null when the field is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AccessToken(@SerializedName("AccessToken") var accessToken: String? = null)
