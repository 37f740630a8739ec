/*
 * Stand-in for the beacon/geofence SDK's constants (com.gimbal.android.v4:gimbal-sdk, not served here): the
 * platform level the SDK runs on, read as SdkConstants.value.
 */
package unnamed;

import android.os.Build;

public final class SdkConstants {
    public static final int value = Build.VERSION.SDK_INT;
}
