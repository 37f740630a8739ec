/*
 * Gson model of a merchant list, read from the "Merchants" JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MerchantListResponse(
        @SerializedName("Merchants") var merchants: MutableList<Merchant>? = arrayListOf()
) {
    override fun toString(): String = "Merchants(merchants=$merchants)"
}
