package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class CancellableCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : ls2<T>(parentContext, active), Deferred<T> {
    /**
     * Returns the result, or rethrows the stored cause, and suspends only while the job is still
     * incomplete.
     */
    override suspend fun await(): T {
        while (true) { // lock-free loop on state
            val state = getState()
            // A state that is not Incomplete is final, so it is read without suspending.
            if (state !is Incomplete) {
                // already complete -- just return result
                if (state is CompletedExceptionally) throw state.cause
                @Suppress("UNCHECKED_CAST")
                return av2.a(state) as T
            }
            if (startInternal(state) >= 0) break // break unless needs to retry
        }

        // suspend until the job completes; the completion handler resumes the continuation
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = zu2.a(uCont.intercepted(), this)
            cont.e(cu2(m(false, true, kv2(cont))))
            cont.t()
        }
    }
}
