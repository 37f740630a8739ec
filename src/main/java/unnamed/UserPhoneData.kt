/*
 * Carries a user's phone number, which Gson maps to the JSON key UserPhone.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserPhoneData (
    @SerializedName("UserPhone")
    var userPhone:String
)
