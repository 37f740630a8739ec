package unnamed

import com.google.gson.annotations.SerializedName

data class CmsContent(
    @SerializedName("ButtonText")
    var buttonText: String? = null,
    @SerializedName("MobileMessage")
    var mobileMessage: String? = null,
)
