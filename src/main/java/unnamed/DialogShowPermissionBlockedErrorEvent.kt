package unnamed

/**
 * What to tell the member when a permission is needed: why, before asking again, and what to do
 * once it has been refused for good.
 */
data class DialogShowPermissionBlockedErrorEvent(
    val rationaleMessage: String,
    val blockedMessage: String,
) : DialogEvent()

typealias PermissionRationale = DialogShowPermissionBlockedErrorEvent
