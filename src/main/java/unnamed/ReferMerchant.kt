/*
 * Holds a merchant referral as a Gson-mapped data class whose Kotlin names differ from the JSON
 * keys; for example, zip is serialized as ZipCode and manager as BusinessContactName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All text fields are nullable, and discussedWithMerchant defaults to false when the constructor
 * omits it.
 */
data class ReferMerchant(
        @SerializedName("MemberId") var memID: String?,
        @SerializedName("BusinessName") var businessName: String?,
        @SerializedName("Address") var address: String?,
        @SerializedName("City") var city: String?,
        @SerializedName("State") var state: String?,
        @SerializedName("ZipCode") var zip: String?,
        @SerializedName("PhoneNumber") var phone: String?,
        @SerializedName("BusinessContactName") var manager: String?,
        @SerializedName("BusinessContactEmail") var managerEmail: String?,
        @SerializedName("Comments") var comments: String?,
        @SerializedName("DiscussedWithMerchant") var discussedWithMerchant: Boolean = false)
