/*
 * Acts as a ValueStore over the given SharedPreferences and a new MemoryStore. Both resolve
 * methods ignore the key and return the value they are given unchanged.
 */
package unnamed;

import android.content.SharedPreferences;

public class SharedPreferencesStore extends ValueStore {
    public final SharedPreferences preferences;
    public final MemoryStore memoryStore;

    static {
        Logger.getLogger(SharedPreferencesStore.class.getName());
    }

    public SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.memoryStore = new MemoryStore();
    }

    public String resolveValue(String key, String value) {
        return value;
    }

    public String resolveDefault(String key, String defaultValue) {
        return defaultValue;
    }

}
