package unnamed

import java.util.EventListener

/**
 * What every service listener hears when a call fails: the server's error, or a local failure
 * wrapped as one.
 */
interface ApiListener : EventListener {
    fun onError(errorResponse: ErrorResponse)
}
