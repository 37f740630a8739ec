/*
 * Carries a stage's creation date, headline and message from Gson-mapped JSON keys, and each of
 * them may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StageDetails(
  @SerializedName("CreatedDate")
  var createdDate: String? = null,

  @SerializedName("Headline")
  var headline: String? = null,

  @SerializedName("Message")
  var message: String? = null,
)
