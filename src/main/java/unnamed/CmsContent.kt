/*
 * Gson fills these nullable text fields from the capitalized JSON keys in each annotation, and a
 * key the JSON lacks leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CmsContent(
    @SerializedName("ButtonText")
    var buttonText: String? = null,
    @SerializedName("MobileMessage")
    var mobileMessage: String? = null,
    @SerializedName("Headline")
    var headline: String? = null,
    @SerializedName("Introduction")
    var introduction: String? = null,
    @SerializedName("AdditionalInfoMessage")
    var additionalInfoMessage: String? = null,
)
