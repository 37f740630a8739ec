/*
 * Narrows LifecycleOwner so that getLifecycle returns a mutable LifecycleRegistry.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
   LifecycleRegistry getLifecycle();
}
