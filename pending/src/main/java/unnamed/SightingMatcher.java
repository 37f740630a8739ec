/*
 * Decides whether a Sighting is accepted for a given beacon sighting id.
 */
package unnamed;

import com.gimbal.proximity.core.sighting.Sighting;

public interface SightingMatcher {
    boolean accepts(Sighting sighting, String beaconSightingId);
}
