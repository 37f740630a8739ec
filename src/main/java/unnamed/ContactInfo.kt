/*
 * Gson model for a contact with an optional email and phone number, read from the JSON keys Email
 * and PhoneNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContactInfo(
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null
) {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "Contact(email=" + email + ", phoneNumber=" + phoneNumber + ")"
    }
}
