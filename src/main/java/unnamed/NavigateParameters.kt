package unnamed

/** Go back: to [destinationId] (and past it when [inclusive]), or one screen. */
data class NavigateParameters(val destinationId: Int? = null, val inclusive: Boolean? = null) : ErrorType
