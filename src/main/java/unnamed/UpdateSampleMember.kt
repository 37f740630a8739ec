package unnamed

/** The contact details UpgradeDetailsActivity sends when the member changed them before upgrading. */
data class UpdateSampleMember(
    val memberId: String,
    val firstName: String,
    val lastName: String,
    val street: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val phoneNumber: String
) {
    /** The old API's UpdateMemberProfile body. */
    fun toProfileRequest() = MemberProfileRequest(memberId, mapOf(
        "FirstName" to firstName, "LastName" to lastName, "Street" to street, "City" to city,
        "State" to state, "ZipCode" to zipCode, "PhoneNumber" to phoneNumber))
}
