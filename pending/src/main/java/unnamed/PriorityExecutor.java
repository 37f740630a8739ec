/*
 * Runs submitted tasks on three fixed worker threads and holds waiting tasks in a priority queue.
 * submit wraps each task in a PriorityFuture, and its compareTo decides which waiting task a free
 * thread takes next.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {
    public PriorityExecutor() {
        // Core and maximum size are both 3 and the queue is unbounded, so any task beyond the
        // third waits in the queue instead of starting a new thread.
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new ExecutorUtils.WorkerThreadFactory());
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // The runnable must be a PriorityTask or the cast throws; wrapping it makes every queued
        // element a comparable PriorityFuture.
        PriorityFuture future = new PriorityFuture((PriorityTask) runnable);
        execute(future);
        return future;
    }

    public static final class PriorityFuture extends FutureTask<PriorityTask> implements Comparable {
        public final PriorityTask task;

        public PriorityFuture(PriorityTask task2) {
            super(task2, null);
            this.task = task2;
        }

        // Higher priority first; equal priorities run in sequence order
        @Override
        public int compareTo(Object obj) {
            PriorityFuture priorityFuture = (PriorityFuture) obj;
            if (this.task.priority == priorityFuture.task.priority) {
                return this.task.sequence - priorityFuture.task.sequence;
            }
            // For example, with ordinals 0 and 2, the task of ordinal 2 sorts first.
            return priorityFuture.task.priority.ordinal() - this.task.priority.ordinal();
        }
    }
}
