/*
 * Holds a support ticket identifier read from the SupportTicketId JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsSupportTicketId(
        @SerializedName("SupportTicketId")
        var supportTicketId: String? = null,
)
