/*
 * Gson model of a redemption result: saved amount and result type, both null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class UpdateMemberRedemption (
    @SerializedName("AmountSaved") var amountSaved: BigDecimal? = null,
    @SerializedName("ResultType") var resultType: Int? = null,
)
