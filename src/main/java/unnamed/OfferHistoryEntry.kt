package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OfferHistoryEntry(
    @SerializedName("RedemptionId")
    var redemptionId: Int? = null,
    @SerializedName("Date")
    var date: String? = null,
    @SerializedName("AmountSaved")
    var amountSaved: BigDecimal? = null,
) {
    /** An entry without a redemption can't be edited. */
    fun isNull(): Boolean = redemptionId == null
}
