/*
 * Stand-in for the beacon/geofence SDK's clock (com.gimbal.android.v4:gimbal-sdk, not served here; the tree calls
 * it unnamed.JobCallback where it reads the time).
 */
package unnamed;

public class JobCallback {
    public long now() {
        return System.currentTimeMillis();
    }
}
