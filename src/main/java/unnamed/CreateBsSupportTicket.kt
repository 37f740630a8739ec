/*
 * Gson request body for a support ticket, with an optional Subject and Description.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateBsSupportTicket(
        @SerializedName("Subject")
        var subject: String? = null,
        @SerializedName("Description")
        var description: String? = null
)
