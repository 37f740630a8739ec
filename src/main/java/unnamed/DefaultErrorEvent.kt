package unnamed

/** The "try again later" dialog. */
class DefaultErrorEvent : DialogEvent()
