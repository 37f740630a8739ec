/*
 * Badge data whose fields Gson fills from the JSON keys named in SerializedName. Every field has a
 * default, and only order may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BadgeView(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("Name")
        var name: String = "",

        @field:SerializedName("Order")
        var order: Int? = null,

        @field:SerializedName("Description")
        var description: String = "",

        @field:SerializedName("EarnedDate")
        var earnedDate: String = "",

        @field:SerializedName("ImageUrl")
        var imageUrl: String = "",

        @field:SerializedName("IsEarned")
        var isEarned: Boolean = false
)
