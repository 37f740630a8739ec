/*
 * Gson model of the reply listing a biller's fields under "Fields".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillerFieldsResponse(
    @SerializedName("Fields")
    var fields: List<BillerField> = listOf(),
)
