/*
 * Stand-in for the beacon/geofence SDK's place attributes (com.gimbal.android.Attributes in
 * com.gimbal.android.v4:gimbal-sdk, not served here; the tree calls it unnamed.PlaceAttributes).
 */
package unnamed;

public interface PlaceAttributes {
}
