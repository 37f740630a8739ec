/*
 * Gson model holding the nullable DoesEmailExist flag read from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DoesEmailExist(
    @SerializedName("DoesEmailExist")
    var doesEmailExist: Boolean?
)
