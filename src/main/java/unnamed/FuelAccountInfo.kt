/*
 * Gson model of account info read from JSON keys; every field is nullable and defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FuelAccountInfo(
    @SerializedName("UserState")
    var userState: Int? = null,
    @SerializedName("InstitutionId")
    var institutionId: String? = null,
    @SerializedName("IsPlaidAccountInvalid")
    var plaidAccountInvalid: Boolean? = null,
    @SerializedName("AltId")
    var altId: String? = null,
    @SerializedName("Cms")
    var cmsData: CmsData? = null,
) {
    /**
     * A missing or null flag counts as false.
     */
    fun isPlaidAccountInvalid(): Boolean = plaidAccountInvalid == true
}
