package unnamed;

/**
 * Daemon, so it does not keep the JVM alive; the dispatcher argument is ignored.
 */
public final class DaemonThread extends Thread {
    public DaemonThread(qv2 dispatcher, Runnable runnable, String name) {
        super(runnable, name);
        setDaemon(true);
    }
}
