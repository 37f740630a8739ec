/*
 * A Future that never yields a value. The untimed get waits until cancel is called and then throws
 * CancellationException. The timed get throws either that or TimeoutException. Every state change
 * and read synchronizes on the instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CancellableFuture<V> implements Future<V> {
  public boolean cancelled;

  public CancellableFuture() {
    super();
  }


  @Override
  public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
    cancelled = true;
    // notifyAll wakes every thread blocked in either get, so each sees the flag and throws.
    notifyAll();
    return true;
  }


  @Override
  public final synchronized V get() throws InterruptedException {
    while (!cancelled) {
      wait();
    }
    if (cancelled) {
      throw new CancellationException();
    }
    return null;
  }

  @Override
  public final synchronized boolean isCancelled() {
    return cancelled;
  }

  @Override
  public final synchronized boolean isDone() {
    return cancelled;
  }

  @Override
  public final synchronized V get(long ms, TimeUnit unit) {
    try {
      long millisIncomingTimeout = TimeUnit.MILLISECONDS.convert(ms, unit);
      long startTime = System.currentTimeMillis();
      long endTime = startTime + millisIncomingTimeout;
      while (!cancelled && System.currentTimeMillis() < endTime) {
        // Example: get(2, SECONDS) allows 2000 ms; the wait is clamped to at least 1 ms because
        // wait(0) would block with no timeout.
        this.wait(Math.max(1L, endTime - System.currentTimeMillis()));
      }
      if (cancelled) {
        throw new CancellationException();
      }
      throw new TimeoutException();
    } catch (Throwable thrown) {
      // TimeoutException is checked, so it and any InterruptedException from wait are rethrown
      // unchecked to fit a signature that declares nothing.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
