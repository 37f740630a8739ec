/*
 * Keeps an event callback and a concurrent map of beacon sightings; beaconKey builds the string
 * key for a sighting from its UUID, major and minor values.
 */
package unnamed;

import com.gimbal.internal.ibeacon.SightingiBeacon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BeaconSightingStore {

    static {
        Logger.c(BeaconListener.class.getName());
    }

    public EventCallbacks callback;
    public Map<String, SightingiBeacon> sightings;

    public BeaconSightingStore(EventCallbacks callback) {
        this.callback = callback;

        this.sightings = new ConcurrentHashMap<>();
    }

    /**
     * The three identifiers are joined with underscores. For example, UUID u, major 1 and minor 2
     * give "u_1_2", so sightings with equal triples map to one key.
     */
    public static String beaconKey(SightingiBeacon sighting) {
        return sighting.getUuid() + "_" + sighting.getMajor() + "_" + sighting.getMinor();
    }
}
