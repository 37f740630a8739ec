package unnamed

/** A value for the screen, seen by every observer ([data]); as an [Event], handed out once. */
data class Resource<out T>(val data: T?) : Event<T?>(data)
