package unnamed

/** Run [action] on the screen. */
class ActionParameters(val action: () -> Unit) : ErrorType
