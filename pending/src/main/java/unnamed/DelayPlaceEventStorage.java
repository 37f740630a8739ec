/*
 * Adapts PlaceEventStorage to DelayPlaceEvent, passing that class up with the SharedPreferences
 * and keying each event by its id.
 */
package unnamed;

import android.content.SharedPreferences;

import com.gimbal.internal.place.DelayPlaceEvent;

public class DelayPlaceEventStorage extends PlaceEventStorage {
    public static final Logger LOGGER = new Logger(DelayPlaceEventStorage.class.getName());

    public DelayPlaceEventStorage(SharedPreferences sharedPreferences) {
        super(sharedPreferences, DelayPlaceEvent.class);
    }

    @Override
    public final Object getKey(Object object) {
        // Assumes the object is a DelayPlaceEvent; anything else throws ClassCastException.
        return ((DelayPlaceEvent) object).getId();
    }
}
