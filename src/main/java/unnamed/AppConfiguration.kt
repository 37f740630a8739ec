package unnamed

import com.google.gson.annotations.SerializedName

/**
 * GET /api/configuration: whether the app may be used now, the message to show, and an action to
 * offer with it.
 */
data class AppConfiguration(
    @SerializedName("PreventAccess")
    var preventAccess: Boolean = false,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Action")
    var action: Action? = null,
)
