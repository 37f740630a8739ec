/*
 * Maps classes to handlers in two HashMap tables: register fills handlers, and registerFallback
 * fills fallbackHandlers. collectMethods separately gathers declared methods up a class's
 * superclass chain. Registering a class again replaces its earlier handler, since put overwrites
 * the key.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HandlerRegistry {
    public final Map<Class<?>, EventHandler> handlers = new HashMap<>();
    public final Map<Class<?>, ResultHandler> fallbackHandlers = new HashMap<>();
    public final boolean strict;

    public HandlerRegistry(boolean strict) {
        this.strict = strict;
    }

    public static List<Method> collectMethods(Class<?> annotatedClass) {
        // Primitive types such as int.class fail this check and get an empty list.
        if (Object.class.isAssignableFrom(annotatedClass)) {
            List<Method> methods = new ArrayList<>();
            // Stops before Object, so Object's own methods are left out, and superinterfaces are
            // not walked.
            for (Class<?> c = annotatedClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    methods.add(method);
                }
            }
            return methods;
        } else {
            return new ArrayList<>();
        }
    }

    public void register(EventHandler handler, Class<?>... classes) {
        // An empty call throws here instead of falling back to a default key as registerFallback
        // does.
        if (classes.length == 0) {
            throw new IllegalArgumentException("Must define class(es) to apply the handler to");
        }
        for (Class<?> clazz : classes) {
            handlers.put(clazz, handler);
        }
    }

    // Without classes the handler is registered under Void.class
    public void registerFallback(ResultHandler handler, Class<?>... classes) {
        if (classes.length == 0) {
            this.fallbackHandlers.put(Void.class, handler);
        } else {
            for (Class<?> clazz : classes) {
                this.fallbackHandlers.put(clazz, handler);
            }
        }
    }
}
