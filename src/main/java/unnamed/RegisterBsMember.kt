/*
 * Gson model of a member registration form. Every field defaults to null, and a check reports
 * whether every field is filled in before submission.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegisterBsMember(
        @SerializedName("PhoneNumber")
        var phoneNumber: String? = null,
        @SerializedName("FirstName")
        var firstName: String? = null,
        @SerializedName("LastName")
        var lastName: String? = null,
        @SerializedName("Street")
        var street: String? = null,
        @SerializedName("City")
        var city: String? = null,
        @SerializedName("State")
        var state: String? = null,
        @SerializedName("ZipCode")
        var zipCode: String? = null
) {
    fun isValidForSubmission(): Boolean {
        // Any null or empty field gives false, and so does a state equal to the literal "State".
        // Other fields accept any non-empty text, so a one-digit zip code passes.
        return !(phoneNumber.isNullOrEmpty()
                || firstName.isNullOrEmpty()
                || lastName.isNullOrEmpty()
                || street.isNullOrEmpty()
                || city.isNullOrEmpty()
                || state.isNullOrEmpty()
                || (state.equals("State"))
                || zipCode.isNullOrEmpty())
    }
}
