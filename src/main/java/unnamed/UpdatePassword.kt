/*
 * Gson-mapped request body carrying the new and old passwords.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdatePassword(
    @SerializedName("Password")
    var password: String,
    @SerializedName("OldPassword")
    var oldPassword: String

)
