/*
 * Stand-in for the beacon/geofence SDK's key-value store base (com.gimbal.android.v4:gimbal-sdk, not served here):
 * SharedPreferencesStore and EncryptedPreferences build on it.
 */
package unnamed;

public abstract class ValueStore {
}
