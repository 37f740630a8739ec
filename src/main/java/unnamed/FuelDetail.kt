package unnamed

import com.google.gson.annotations.SerializedName

data class FuelDetail(
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Value")
    var value: String? = null,
)
