/*
 * Thread factory that wraps each runnable in a new plain Thread. Every thread gets the same fixed
 * name, PropertyChangeNotify, so they cannot be told apart by name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NotifyThreadFactory implements ThreadFactory {
    public NotifyThreadFactory(AppContext appContext) {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "PropertyChangeNotify");
    }
}
