/*
 * Returns the class registered in a public map for the wired type name, and otherwise the class
 * passed in.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClassOverrideResolver extends EventHandler {

    /**
     * Keyed by wired type name; a missing key and a null value both leave the incoming class
     * unchanged.
     */
    public Map<String, Class<?>> classOverrides = new HashMap<String, Class<?>>();

    public ClassOverrideResolver() {
        super();
    }

    @Override
    public final Class<?> resolveClass(Class<?> cls, String wiredTypename, Object wired) {
        Class<?> overrideClass = classOverrides.get(wiredTypename);
        return overrideClass == null ? cls : overrideClass;
    }
}
