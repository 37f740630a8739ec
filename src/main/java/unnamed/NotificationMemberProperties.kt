/*
 * Gson model that holds a member property's alias and data under the PropertyAlias and
 * PropertyData JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationMemberProperties(

    @SerializedName("PropertyAlias")
    var propertyAlias: String = "",

    @SerializedName("PropertyData")
    var propertyData: String = ""
)
