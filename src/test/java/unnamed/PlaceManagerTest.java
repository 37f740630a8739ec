package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.gimbal.android.Place;
import com.gimbal.android.Visit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceManagerTest {

    @Test
    public void aFixInsideAGeofenceStartsAVisitToThatPlaceAndLeavingItEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppContext.initialize(app);
        PlaceManager places = PlaceManager.getInstance();
        places.addPlace(new Place("near", "Cafe", new MapPlaceAttributes(Collections.singletonMap("DiscountLocationId", "42"))), 33.7500, -84.3900, 100);
        places.addPlace(new Place("far", "Diner", new MapPlaceAttributes(Collections.singletonMap("DiscountLocationId", "7"))), 34.0000, -84.0000, 100);
        final List<Visit> started = new ArrayList<>();
        final List<Visit> ended = new ArrayList<>();
        GimbalEventRegistry registry = GimbalEventRegistry.getInstance();
        registry.eventManager.listenerRegistry.addListener(registry.new ListenerWrapper(new VisitListener() {
            @Override
            public void onVisitStart(Visit visit) {
                started.add(visit);
            }

            @Override
            public void onVisitEnd(Visit visit) {
                ended.add(visit);
            }
        }, registry.callbackHandler));

        places.startMonitoring();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(places.locationUpdates.isSuccessful());

        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).simulateLocation(fix(33.7504, -84.3902, 1000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.size());
        assertEquals("near", started.get(0).getPlace().getIdentifier());
        assertEquals("42", ((MapPlaceAttributes) started.get(0).getPlace().getAttributes()).values.get("DiscountLocationId"));

        shadowOf(locationManager).simulateLocation(fix(33.7600, -84.3900, 121000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.size());
        assertEquals(1, ended.size());
        assertEquals(121000L, ended.get(0).getDepartureTimeInMillis());
    }

    private static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(time);
        // Fixes closer together than the one-minute update interval are dropped, as the platform does
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time));
        return location;
    }
}
