/*
 * A scoped coroutine that, when run as a Runnable, cancels itself with a CoroutineTimeoutException
 * quoting timeMillis, which debugName also shows.
 */
package unnamed

internal class TimeoutCoroutine<U, in T : U>(
        @JvmField val timeMillis: Long,
        uCont: Continuation2<U>
) : ScopedCoroutine<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(CoroutineTimeoutException("Timed out waiting for $timeMillis ms", this))
    }

    override fun debugName(): String = super.debugName() + "(timeMillis=$timeMillis)"
}
