package unnamed;

import java.util.HashMap;

/**
 * Keeps named handlers and clears them together.
 */
public class HandlerRegistry2 {
    public final HashMap<String, ManagedHandler> handlersByName = new HashMap<>();

    /**
     * Clears all handlers and removes them from the registry.
     */
    final public void clearAll() {
        // handler.clear must not add to or remove from this map, or iteration throws
        // ConcurrentModificationException.
        for (ManagedHandler handler : handlersByName.values()) {
            handler.clear();
        }
        handlersByName.clear();
    }
}
