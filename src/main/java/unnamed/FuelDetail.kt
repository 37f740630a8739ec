/*
 * Gson model of one key, label and value entry, all nullable, null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FuelDetail(
    @SerializedName("Key")
    var key: Int? = null,
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Value")
    var value: String? = null,
)
