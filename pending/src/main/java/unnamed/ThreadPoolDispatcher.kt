/*
 * Backs lu2 with a scheduled thread pool whose size is threadCount and whose threads are named
 * from threadPrefix. The pool is built once in init, handed out through P and shut down by close.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolDispatcher (private val threadCount: Int, private val threadPrefix: String) : lu2() {

    private val threadIndex = AtomicInteger()
    private val executor: Executor

    init {
        // With a single thread the name is threadPrefix itself; otherwise a counter starting at 1
        // is appended, so prefix io gives io-1, io-2 and so on.
        executor = Executors.newScheduledThreadPool(threadCount, ThreadFactory { runnable ->
            DaemonThread(this, runnable, if (threadCount == 1) threadPrefix else threadPrefix + "-" + threadIndex.incrementAndGet())
        })
        W()
    }

    override fun P(): Executor {
        return executor
    }

    override fun close() {
        (executor as ExecutorService).shutdown()
    }

    override fun toString(): String {
        return "ThreadPoolDispatcher" + "[$threadCount, $threadPrefix]"
    }
}
