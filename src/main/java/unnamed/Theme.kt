/*
 * Gson model for a group theme; missing JSON fields keep their empty defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName("LogoUrl")
    var logoUrl: String = "",
    @SerializedName(value = "BrandColorPrimary")
    var brandColorPrimary: String = "",
)
