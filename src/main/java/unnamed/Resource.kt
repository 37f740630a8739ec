package unnamed

/**
 * A value for the screen: [data] is seen by every observer; as an [Event] it is also handed out
 * once ([fetch], [getContentIfNotHandled]), so a screen rebuilt later does not act on it again.
 */
data class Resource<out T>(val data: T?) : Event<T?>(data) {
    fun fetch(): T? = getContentIfNotHandled()
}
