/*
 * Holds the upgrade form's settings parsed by Gson, with one UpgradeFormConfig for each field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the serialized names case-sensitively against JSON keys, so each key must be
 * spelled exactly as annotated.
 */
data class UpgradeSampleMemberFormConfiguration (
        @SerializedName("Ssn")
        var ssn : UpgradeFormConfig,
        @SerializedName("AccountNumber")
        var accountNumber : UpgradeFormConfig,
        @SerializedName("DebitCard")
        var debitCard : UpgradeFormConfig,
        @SerializedName("CustomField1")
        var customField1 : UpgradeFormConfig,
        @SerializedName("CustomField2")
        var customField2 : UpgradeFormConfig
)
