/*
 * Carries one service request as mapped from JSON. Every field is nullable and defaults to null,
 * so a missing key leaves that property null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsServiceRequest(
    @SerializedName("ServiceRequestId")
    var serviceRequestId: String? = null,

    @SerializedName("StageId")
    var stageId: Int? = null,

    @SerializedName("Stage")
    var stage: String? = null,

    @SerializedName("Type")
    var type: Int? = null,

    @SerializedName("BillerId")
    var billerId: String? = null,

    @SerializedName("BillerName")
    var billerName: String? = null,

    @SerializedName("CreatedDate")
    var createdDate: String? = null,

    @SerializedName("Category")
    var category: String? = null,

    @SerializedName("AmountSaved")
    var amountSaved: String? = null,
)
