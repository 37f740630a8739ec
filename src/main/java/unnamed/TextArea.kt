/*
 * Gson binds this name-and-text pair to keys TextAreaName and Text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TextArea(
    @SerializedName("TextAreaName")
    var textAreaName: String? = null,
    @SerializedName("Text")
    var textAreaText: String? = null
)
