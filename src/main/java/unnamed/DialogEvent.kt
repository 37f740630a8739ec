package unnamed

/**
 * An event that DialogFactory shows as a dialog.
 */
open class DialogEvent : BaseEvent()
