/*
 * Stand-in for the beacon/geofence SDK's registration store (com.gimbal.android.v4:gimbal-sdk, not served here):
 * the API key and the registration properties (as JSON) in the SDK's storage, and whether the registration is
 * active.
 */
package unnamed;

import android.content.Context;

import com.gimbal.internal.protocol.RegistrationProperties;
import com.google.gson.Gson;

public class RegistrationStore {
    private static final Gson gson = new Gson();

    public final KeyValueStorage storage;

    public RegistrationStore(Context context) {
        this.storage = new KeyValueStorage(context, "com.gimbal.registration");
    }

    public synchronized String getApiKey() {
        return storage.getString("Api_Key");
    }

    public synchronized RegistrationProperties getRegistrationProperties() {
        String json = storage.getString("Registration_Properties");
        return json == null ? new RegistrationProperties() : gson.fromJson(json, RegistrationProperties.class);
    }

    public synchronized void saveRegistrationProperties(RegistrationProperties properties) {
        storage.putString("Registration_Properties", gson.toJson(properties));
    }

    public synchronized void setRegistrationActive(boolean active) {
        storage.putString("Registration_Active", String.valueOf(active));
    }
}
