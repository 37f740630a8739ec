/*
 * Pairs a beacon sighting with an iterator over internal places; both public fields start null.
 */
package unnamed;

import com.gimbal.android.BeaconSighting;
import com.gimbal.internal.places.InternalPlace;

import java.util.Iterator;

public final class PlaceSearchState {

    public BeaconSighting sighting;

    public Iterator<InternalPlace> placeIterator;
}
