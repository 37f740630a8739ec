/*
 * Gson body holding one email address under the JSON key "Email".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName(value = "Email") var email: String = ""
)
