/*
 * Builds the suspend block's coroutine up front, with this job as both receiver and completion.
 * onStart then launches it cancellably, so the block's result or failure completes this job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

/**
 * Created inactive; the block only runs once the coroutine is started.
 */
class ScopedCoroutine<T> constructor(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) : DeferredJob<T>(parentContext, active = false) {
    private val coroutine = block.createCoroutineUnintercepted(this, completion = this)
    override fun onStart() {
        coroutine.startCoroutineCancellable(this)
    }
}
