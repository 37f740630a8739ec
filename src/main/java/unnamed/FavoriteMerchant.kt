/*
 * Gson model holding a single optional favorite id, mapped from the JSON field FavoriteId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FavoriteMerchant(
    @SerializedName("FavoriteId")
    var favoriteId: Int? = null
)
