/*
 * Receives place callbacks: a change of search state, plus entry, detection and exit, each with an
 * InternalPlaceEvent.
 */
package unnamed;

import com.gimbal.internal.location.services.InternalPlaceEvent;

public interface PlaceEventListener {
	void onPlaceEvent(PlaceSearchState searchState);

	void onPlaceEntered(InternalPlaceEvent placeEvent);

	void onPlaceDetected(InternalPlaceEvent placeEvent);

	void onPlaceExited(InternalPlaceEvent placeEvent);
}
