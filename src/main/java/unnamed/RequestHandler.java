package unnamed;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * Extends LifecycleObserver with one callback taking an owner and an event.
 */
public interface RequestHandler extends LifecycleObserver {

    void handle(LifecycleOwner owner, Lifecycle.Event event);
}
