/*
 * Coroutine base with a Unit result that sends any exception its job reports to
 * handleCoroutineException, using its own context, and reports it as handled by returning true.
 * The opt-in is needed because AbstractCoroutine and handleCoroutineException are internal
 * coroutine APIs; the true argument attaches the coroutine to the parent job, and active chooses
 * whether it starts active.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException

open class ExceptionHandlingJob(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, true, active) {

    /**
     * Always returns true after passing the exception to handleCoroutineException.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context,exception)
        return true
    }

}
