/*
 * Thread that runs the given runnable under the given name and is marked daemon, so it does not
 * keep the JVM alive on its own.
 */
package unnamed;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class DaemonThread extends Thread {
    public DaemonThread(ExecutorCoroutineDispatcher dispatcher, Runnable runnable, String name) {
        super(runnable, name);
        // This must happen before start, because setDaemon throws once the thread is alive.
        setDaemon(true);
    }
}
