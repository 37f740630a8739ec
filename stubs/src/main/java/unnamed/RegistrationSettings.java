/*
 * Stand-in for the beacon/geofence SDK's registration settings (com.gimbal.android.v4:gimbal-sdk, not served here):
 * the store of the SDK user (com.qsl.faar.User) that a registration restores credentials from.
 */
package unnamed;

import android.content.Context;

import com.qsl.faar.protocol.User;

public class RegistrationSettings {
    public final ObjectStore<User> objectStore;

    public RegistrationSettings(Context context) {
        this.objectStore = new ObjectStore<>(context, "com.qsl.faar.User", User.class);
    }
}
