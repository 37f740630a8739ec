/*
 * Gson reply body; linkToken stays null when LinkToken is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinkTokenResponse(
    @SerializedName("LinkToken")
    var linkToken: String? = null,
)
