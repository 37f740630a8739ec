/*
 * Gson model of redemption history: the total saved, which defaults to zero, and the offer
 * entries, which default to an empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class RedemptionHistory(
        @SerializedName("TotalAmountSaved")
        var totalAmountSaved: BigDecimal = BigDecimal.ZERO,
        @SerializedName("OfferHistory")
        var offerHistory: MutableList<OfferHistoryEntry> = ArrayList())
