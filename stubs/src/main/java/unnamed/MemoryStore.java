/*
 * Stand-in for the beacon/geofence SDK's in-memory store (com.gimbal.android.v4:gimbal-sdk, not served here), which
 * SharedPreferencesStore keeps beside its preferences.
 */
package unnamed;

import java.util.HashMap;

public class MemoryStore extends HashMap<String, String> {
}
