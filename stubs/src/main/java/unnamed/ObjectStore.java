/*
 * Stand-in for the beacon/geofence SDK's object store (com.gimbal.android.v4:gimbal-sdk, not served here): objects
 * of one type kept as JSON in a private SharedPreferences file named after the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectStore<T> {
    private static final Gson gson = new Gson();

    private final SharedPreferences preferences;
    private final Class<T> type;

    public ObjectStore(Context context, String name, Class<T> type) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.type = type;
    }

    public synchronized T get(String key) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public synchronized Collection<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Object json : preferences.getAll().values()) {
            all.add(gson.fromJson((String) json, type));
        }
        return all;
    }
}
