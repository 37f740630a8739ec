/*
 * Stand-in for the beacon/geofence SDK's registration notifier (com.gimbal.android.v4:gimbal-sdk, not served here).
 * The SDK would start its registration job with its own server; this one has no server, so it counts what it is
 * told for anyone who asks.
 */
package unnamed;

public class RegistrationListener {
    public int resets;
    public int changes;

    public synchronized void onRegistrationReset() {
        resets++;
    }

    public synchronized void notifyRegistrationChanged() {
        changes++;
    }
}
