/*
 * Gson-mapped holder for a single payment token string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsPaymentToken(
    @SerializedName("PaymentToken")
    var paymentToken: String? = null
)
