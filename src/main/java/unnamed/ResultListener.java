/*
 * Callback given a lifecycle owner, an event, a boolean flag and a MethodCallsLogger.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public interface ResultListener {
    void onResult(LifecycleOwner owner, Lifecycle.Event what, boolean flag, MethodCallsLogger tracker);
}
