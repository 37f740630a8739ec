/*
 * Stand-in for the beacon/geofence SDK's receiver-id source (com.gimbal.android.v4:gimbal-sdk, not served here):
 * holds the context whose "proximity.shared.preferences" keep the beacon receiver's UUID.
 */
package unnamed;

import android.content.Context;

public class IdGenerator {
    public final Context context;

    public IdGenerator(Context context) {
        this.context = context;
    }
}
