/*
 * Stand-in for the beacon/geofence SDK's permission check (com.gimbal.android.v4:gimbal-sdk, not served here;
 * reached as AppContext.permissions): asks the platform whether the app holds a permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class Permissions {
    private final Context context;

    Permissions(Context context) {
        this.context = context;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
