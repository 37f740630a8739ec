package unnamed

/** A value for the screen, seen by every observer; [getContentIfNotHandled] hands it out once. */
data class Resource<out T>(val data: T?) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            data
        }
}
