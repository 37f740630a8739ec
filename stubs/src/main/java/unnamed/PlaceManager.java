/*
 * Stand-in for the beacon/geofence SDK's place manager (com.gimbal.android.PlaceManager in
 * com.gimbal.android.v4:gimbal-sdk, not served here; the tree calls it unnamed.PlaceManager, and LocationMonitor in
 * AppSettingsFragment). The places, each a circular geofence, are the ones the SDK's server would define; they are
 * given with addPlace. Monitoring asks for fused-location updates through the SDK's FusedLocationManager (location
 * permission and location settings are checked first; a refusal leaves the updates off) and each fix that enters
 * or leaves a place starts or ends a visit, reported to the listeners registered in listenerRegistry.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.gimbal.android.Place;
import com.gimbal.android.Visit;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaceManager {
    private static PlaceManager instance;

    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /** The last request for location updates; it fails when permission or location settings refuse it. */
    public Task<?> locationUpdates;

    private final List<Geofence> places = new ArrayList<>();
    private final Map<String, Visit> openVisits = new LinkedHashMap<>();
    private FusedLocationManager fusedLocationManager;
    private boolean monitoring;

    public static synchronized PlaceManager getInstance() {
        if (instance == null) {
            instance = new PlaceManager();
        }
        return instance;
    }

    public synchronized boolean isMonitoring() {
        return monitoring;
    }

    public synchronized void startMonitoring() {
        Context context = AppContext.getInstance().application.context;
        monitoring = true;
        fusedLocationManager = new FusedLocationManager(context);
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(FusedLocationManager.oneMinuteMillis);
        locationUpdates = fusedLocationManager.new CheckSettingsTask(request).call()
                .continueWithTask(fusedLocationManager.new RequestUpdatesTask(request));
    }

    public synchronized void stopMonitoring() {
        monitoring = false;
        openVisits.clear();
        if (fusedLocationManager != null) {
            locationUpdates = fusedLocationManager.new RemoveUpdatesTask().call();
        }
    }

    /** A place whose geofence is the circle of radiusMeters around latitude/longitude. */
    public synchronized void addPlace(Place place, double latitude, double longitude, int radiusMeters) {
        places.add(new Geofence(place, latitude, longitude, radiusMeters));
    }

    /** A device fix: visits start at the places it is inside and end at the places it has left. */
    public void onLocation(Location fix) {
        List<Visit> started = new ArrayList<>();
        List<Visit> ended = new ArrayList<>();
        synchronized (this) {
            if (!monitoring) {
                return;
            }
            float[] distance = new float[1];
            for (Geofence fence : places) {
                Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), fence.latitude, fence.longitude, distance);
                boolean inside = distance[0] <= fence.radiusMeters;
                String id = fence.place.getIdentifier();
                Visit open = openVisits.get(id);
                if (inside && open == null) {
                    Visit visit = new Visit(fence.place, fix.getTime());
                    openVisits.put(id, visit);
                    started.add(visit);
                } else if (!inside && open != null) {
                    open.setDepartureTimeInMillis(fix.getTime());
                    openVisits.remove(id);
                    ended.add(open);
                }
            }
        }
        for (Visit visit : ended) {
            listenerRegistry.visitEnded(visit);
        }
        for (Visit visit : started) {
            listenerRegistry.visitStarted(visit);
        }
    }

    private static final class Geofence {
        final Place place;
        final double latitude;
        final double longitude;
        final int radiusMeters;

        Geofence(Place place, double latitude, double longitude, int radiusMeters) {
            this.place = place;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radiusMeters = radiusMeters;
        }
    }

    /** The wrapped app listeners that visits are reported to. */
    public static final class ListenerRegistry {
        private final List<GimbalEventRegistry.ListenerWrapper> listeners = new ArrayList<>();

        public synchronized void addListener(GimbalEventRegistry.ListenerWrapper listener) {
            listeners.add(listener);
        }

        synchronized List<GimbalEventRegistry.ListenerWrapper> snapshot() {
            return new ArrayList<>(listeners);
        }

        void visitStarted(Visit visit) {
            for (GimbalEventRegistry.ListenerWrapper listener : snapshot()) {
                listener.visitStarted(visit);
            }
        }

        void visitEnded(Visit visit) {
            for (GimbalEventRegistry.ListenerWrapper listener : snapshot()) {
                listener.visitEnded(visit);
            }
        }
    }
}
