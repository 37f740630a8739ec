/*
 * Gson model holding one registration code, empty by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationCode(
        @SerializedName("Code")
        var code: String = "")
