/*
 * Runs the wrapped handler at most once however often completion is signalled: invoke delegates to
 * handleCompletion, which claims the _invoked flag atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class OnceCompletionHandler(
        @JvmField val handler: Function1<Throwable?, Unit>
) : HandlerNode() {
    companion object {
        /**
         * Looks up _invoked by name, so that field must stay a volatile Int.
         */
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceCompletionHandler> = AtomicIntegerFieldUpdater.newUpdater(
                OnceCompletionHandler::class.java, "_invoked"
        )
    }

    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        handleCompletion(cause)
    }

    override fun handleCompletion(cause: Throwable?) {
        // Only the first call runs the handler
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }
}
