/*
 * Contract for one HTTP exchange over OkHttp types, run blocking or with a callback; CallFactory
 * creates one per Request.
 */
package unnamed;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Request;
import okio.Timeout;

public interface HttpCall extends Cloneable {
    void executeAsync(Callback callback);

    void cancel();

    Response execute();

    boolean isCanceled();

    Request request();

    Timeout timeout();

    interface CallFactory {
        HttpCall createCall(Request request);
    }
}
