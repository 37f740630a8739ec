/*
 * Stand-in for the beacon/geofence SDK's key-value storage (com.gimbal.android.v4:gimbal-sdk, not served here):
 * string values in a private SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStorage {
    private final SharedPreferences preferences;

    public KeyValueStorage(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
