/*
 * Runs a suspend block as a job. The block is wrapped in a continuation when the object is built,
 * but it only begins running when onStart is invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BlockCoroutine(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) : ExceptionHandlingJob(parentContext, false) {

    /**
     * This job is both the block's receiver scope and its completion, so the block's result or
     * failure completes this job.
     */
    private val deferredResult: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        deferredResult.startCoroutineCancellable(this)
    }
}
