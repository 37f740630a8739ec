/*
 * Stand-in for the beacon/geofence SDK's map-backed place attributes (com.gimbal.android.v4:gimbal-sdk, not served
 * here; the tree calls it unnamed.MapPlaceAttributes): the key/value pairs set on a place, such as the app's
 * "DiscountLocationId".
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapPlaceAttributes implements PlaceAttributes {
    public final Map<String, String> values;

    public MapPlaceAttributes(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
