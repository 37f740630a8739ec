/*
 * Gson request body for activating a new member; each property's JSON key comes from its
 * @SerializedName annotation, and Address here is the aliased Address2 type.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import unnamed.Address2 as Address

/**
 * Branch and position IDs default to null, phoneType to "Android" and registrationType to 1, so
 * callers may leave them out; address is the only non-nullable field.
 */
data class ActivateNewMember(
    @SerializedName("RegistrationCode")
    var registrationCode: String?,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("FirstName")
    var firstName: String?,
    @SerializedName("LastName")
    var lastName: String?,
    @SerializedName("PhoneNumber")
    var phoneNumber: String?,
    @SerializedName("Address")
    var address: Address,
    @SerializedName("Password")
    var password: String?,
    @SerializedName("OrganizationBranchId")
    var organizationBranchId: Int? = null,
    @SerializedName("OrganizationPositionId")
    var organizationPositionId: Int? = null,
    @SerializedName("PhoneType")
    var phoneType: String = "Android",
    @SerializedName("RegistrationType")
    var registrationType: Int = 1
)
