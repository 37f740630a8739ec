package unnamed

/** A value for the screen, seen by every observer. */
data class Resource<out T>(val data: T?)
