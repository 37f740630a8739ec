/*
 * Describes one discount offer as read from JSON by Gson, with each SerializedName mapping a
 * capitalized key onto a property. Because every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor, so fields absent from the JSON can keep these defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import unnamed.RedemptionMethod as RedemptionMethodBody

/**
 * The discountOfferType field has no SerializedName, so Gson matches it by its own name, and it
 * starts as an empty string rather than null.
 */
data class Discount(
    @SerializedName("RedemptionMethodList")
    var redemptionMethodList: List<RedemptionMethodBody> = mutableListOf(),
    @SerializedName("DiscountProvider")
    var discountProvider: String? = null,
    @SerializedName("DiscountOfferId")
    var discountOfferId: Int? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("LogoUrl")
    var logoUrl: String? = null,
    @SerializedName("LocationName")
    var locationName: String? = null,
    @SerializedName("OfferTextShort")
    var offerTextShort: String? = null,
    @SerializedName("Address")
    var address: Address2? = null,
    @SerializedName("TollFreePhone")
    var tollFreePhone: String? = null,
    @SerializedName("Category")
    var category: String? = null,
    @SerializedName("SubCategory")
    var subCategory: String? = null,
    @SerializedName("Terms")
    var terms: String? = null,
    @SerializedName("DiscountProviderQuestionText")
    var discountProviderQuestionText: String? = null,
    @SerializedName("IsDetailRequired")
    var isDetailRequired: Boolean = false,
    var discountOfferType: String? = ""
)
