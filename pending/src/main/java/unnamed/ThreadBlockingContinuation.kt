/*
 * Wakes the stored blockedThread with LockSupport.unpark when this coroutine completes on some
 * other thread; completion on blockedThread itself skips the unpark, since a thread running this
 * code is not parked.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class ThreadBlockingContinuation<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: TaskEventLoop
) : CancellableCoroutine<T>(parentContext, true) {

    override fun afterCompletion(state: Any?) {
        if (Thread.currentThread() != blockedThread) // only wake the blocked thread from another thread
            LockSupport.unpark(blockedThread)
    }

    override fun isScopedCoroutine(): Boolean {
        return true
    }
}
