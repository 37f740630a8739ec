/*
 * Carries member identifiers for Gson; @SerializedName maps each nullable, mutable property to its
 * JSON key, such as memberId to "MemID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpgradeSampleMember(
    @SerializedName("MemID") var memberId: String?,
    @SerializedName("AccountNumber") var accountNumber: String?,
    @SerializedName("DebitCard") var debitCard: String?,
    @SerializedName("Ssn") var ssn: String?,
    @SerializedName("CustomField1") var customField1: String?,
    @SerializedName("CustomField2") var customField2: String?
) {
}
