package unnamed

import kotlin.coroutines.CoroutineContext

open class ExceptionHandlingJob(parentContext: CoroutineContext, active: Boolean) : ls2<Unit>(parentContext, active) {

    /**
     * Always returns true after passing the exception to g1.
     */
    override fun D(exception: Throwable): Boolean {
        g1(b,exception)
        return true
    }

}
