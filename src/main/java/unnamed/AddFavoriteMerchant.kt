/*
 * Gson-mapped body carrying one optional discountLocationId, null unless set.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddFavoriteMerchant(
  @SerializedName(value = "discountLocationId")
  var discountLocationId: Int? = null
)
