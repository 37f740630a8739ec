/*
 * A hand-written continuation state machine that calls a suspend extension block on the given
 * receiver. It passes itself as the block's continuation, so the block's eventual value comes back
 * through invokeSuspend.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs the block with its receiver on the first resume; the second resume returns the result.
 */
class SuspendBlockRunner<R, T>(
    private val outerCompletion: Continuation<T>,
    private val outerContext: CoroutineContext,
    superCompletion: Continuation<Any?>,
    superContext: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(superCompletion, superContext) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows any failure handed to the first resume, so the block is never called
                // after it.
                result.getOrThrow()
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // The block's own result or failure arrives here; label 2 sends any further resume
                // to the error branch.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
