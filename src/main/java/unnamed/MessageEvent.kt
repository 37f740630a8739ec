/*
 * An event that carries one MessageKind. As a data class, two events with the same kind are equal.
 */
package unnamed

data class MessageEvent(val message: Companion.MessageKind) : BaseEvent() {

    companion object {

        enum class MessageKind {
            NotificationIntentResolved,

            ShowEnableBiometricsDialog,

            ShowAuthenticateWithBiometricsDialog,

            GetBsSavingsEstimate
        }
    }
}
