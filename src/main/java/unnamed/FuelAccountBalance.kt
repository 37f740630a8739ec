/*
 * Gson model: the balance as text under "AccountBalance", null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FuelAccountBalance(
    @SerializedName("AccountBalance")
    var accountBalance: String? = null,
)
