@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine as ls2
import kotlinx.coroutines.handleCoroutineException as g1

open class ExceptionHandlingJob(parentContext: CoroutineContext, active: Boolean) : ls2<Unit>(parentContext, true, active) {

    /**
     * Always returns true after passing the exception to g1.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        g1(context,exception)
        return true
    }

}
