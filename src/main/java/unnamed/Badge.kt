/*
 * Gson model of a badge whose JSON keys are capitalized, except the lowercase id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Absent fields keep these defaults; only order is nullable.
 */
data class Badge(
  @SerializedName(value = "id")
  var id: Int = 0,
  @SerializedName(value = "Name")
  var name: String = "",
  @SerializedName(value = "Order")
  var order: Int? = null,
  @SerializedName(value = "Description")
  var description: String = "",
  @SerializedName(value = "EarnedDate")
  var earnedDate: String = "",
  @SerializedName(value = "ImageUrl")
  var imageUrl: String = "",
  @SerializedName(value = "IsEarned")
  var isEarned: Boolean = false
)
