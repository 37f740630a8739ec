/*
 * Holds an API error body whose JSON keys are mapped by Gson SerializedName annotations. Each
 * field has a default, so an absent key leaves zero, an empty string or an empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse(
        @SerializedName("ErrorId")
        var errorId : Double = 0.0,
        @SerializedName("ErrorMessage")
        var errorMessage : String = "",
        @SerializedName("MemberProperties")
        var memberProperties : MutableList<NotificationMemberProperties> = mutableListOf<NotificationMemberProperties>()
){
        override fun toString(): String {
                return "NotificationPreferences(errorId=$errorId, errorMessage=$errorMessage, memberProperties=$memberProperties)"
        }
}
