package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Signals that a flow was aborted and no more elements are needed.
 */
public final class FlowAbortedException extends CancellationException {

    public final FlowCollector<?> flow;

    public FlowAbortedException(FlowCollector<?> flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    // No stack trace is captured for this exception
    public Throwable fillInStackTrace() {
        // Leaves an empty stack trace, so creating this exception skips the cost of walking the
        // stack.
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }
}
