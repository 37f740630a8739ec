/*
 * Gson model of one named page property, with both the name and the value as text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PageProperty(
    @SerializedName(value = "PropertyName")
    var propertyName: String? = null,
    @SerializedName(value = "PropertyValue")
    var propertyValue: String? = null
)
