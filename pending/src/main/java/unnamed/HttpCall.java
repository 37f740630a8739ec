package unnamed;

/**
 * One request that can run synchronously or asynchronously and be cancelled.
 */
public interface HttpCall extends Cloneable {
    void executeAsync(a53 callback);

    void cancel();

    b63 execute();

    boolean isCanceled();

    x53 request();

    pa3 timeout();

    interface CallFactory {
        HttpCall createCall(x53 request);
    }
}
