/*
 * Wraps an okio Timeout and passes every overridden call straight to the delegate, so reading or
 * setting a timeout or deadline here acts on the delegate's state.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;
import java.io.IOException;

public class ForwardingTimeout extends Timeout {
    /**
     * Public and mutable; reassigning it redirects all later calls to the new timeout.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        this.delegate = timeout;
    }

    @Override
    public Timeout clearTimeout() {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on the
        // delegate.
        return delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public Timeout deadlineNanoTime(long j) {
        return delegate.deadlineNanoTime(j);
    }

    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }

    @Override
    public Timeout timeout(long j, TimeUnit timeUnit) {
        return delegate.timeout(j, timeUnit);
    }
}
