/*
 * Gson-mapped upgrade form settings read from the Enabled, Required and Name keys, with defaults
 * of false, false and null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpgradeFormConfig (
    @SerializedName("Enabled") var enabled : Boolean = false,
    @SerializedName("Required") var required : Boolean = false,
    @SerializedName("Name") var name : String? = null
)
