package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Runs doWork on its own thread. start2 does nothing while a thread or flag from an earlier start
 * is still set.
 */
public abstract class BackgroundWorker implements Runnable {

    public ThreadFactory threadFactory;

    public Thread thread;

    public AtomicBoolean running;

    /**
     * Name used for the worker thread.
     *
     * @return The thread name.
     */
    public abstract String getThreadName();

    /** Lock this instance to prevent concurrency issues. */
    public Object lock = new Object();

    static {
        be4.c(BackgroundWorker.class.getName());
    }

    /** Start the background thread. */
    public final void start2() {
        synchronized (lock) {
            // Both fields are cleared when run exits, so the worker can be started again
            // afterwards.
            if (thread == null && running == null) {
                try {
                    // Each start gets a fresh flag, so an old thread's exit cannot clear state
                    // that belongs to a newer start.
                    running = new AtomicBoolean(false);
                    if (threadFactory == null) {
                        threadFactory =
                                new o31(
                                        getThreadName(), "{0}");
                    }
                    // thread is assigned before start, so the cleanup in run can reset it.
                    thread = threadFactory.newThread(this);
                    thread.start();
                    getThreadName();
                } catch (Exception handle) { /* ignored */ }
            }
        }
    }

    public abstract void doWork(AtomicBoolean running) throws UnsupportedEncodingException,
            InterruptedException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, f01;

    /** This method will be invoked after the work has finished without an exception. */
    public void onWorkDone() {}

    /** This method will be invoked just before the thread exits, normally or exceptionally. */
    public void onExit() {}

    /** This method will be invoked whenever there is an exception or error; errors are rethrown afterwards. */
    public void onError(Throwable throwable) {}

    /** Runs the thread. */
    @Override
    public void run() {
        // The flag is captured once, so cleanup compares against this run's own flag.
        AtomicBoolean r = running;
        try {
            doWork(r);
            onWorkDone();
        } catch (InterruptedException e) {
            onError(e);
        } catch (Exception e) {
            onError(e);
        } catch (Error e) {
            // Errors reach onError and then propagate, while exceptions are absorbed after
            // onError.
            onError(e);
            throw e;
        } finally {
            synchronized (lock) {
                // State is cleared only if it still belongs to this run. notifyAll wakes any
                // thread waiting on lock.
                if (running == r) {
                    thread = null;
                    running = null;
                }
                lock.notifyAll();
            }
            // onExit runs outside the lock, after the state has been cleared.
            onExit();
        }
    }
}
