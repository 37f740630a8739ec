/*
 * Gson model of a member's profile, mapping capitalized JSON keys onto nested contact, address and
 * group objects.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * memberId, benefitPackageId and nested objects stay null when absent; names default to empty and
 * memberType to 0.
 */
data class MemberInformation(
  @SerializedName(value = "MemberId")
  var memberId: String? = null,
  @SerializedName(value = "MemberType")
  var memberType: Int = 0,
  @SerializedName(value = "FirstName")
  var firstName: String = "",
  @SerializedName(value = "LastName")
  var lastName: String = "",
  @SerializedName(value = "Contact")
  var contact: ContactInfo? = null,
  @SerializedName(value = "Address")
  var address: Address2? = null,
  @SerializedName(value = "BenefitPackageId")
  var benefitPackageId: Int? = null,
  @SerializedName(value = "GroupInformation")
  var groupInformation: GroupInformation? = null
)
