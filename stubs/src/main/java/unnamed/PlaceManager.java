/*
 * Stand-in for the beacon/geofence SDK's place manager (com.gimbal.android.PlaceManager in
 * com.gimbal.android.v4:gimbal-sdk, not served here; the tree calls it unnamed.PlaceManager, and LocationMonitor in
 * AppSettingsFragment). The places, each a circular geofence, are the ones the SDK's server would define: the seed
 * places.json next to this stand-in (the seeded merchant locations, with their DiscountLocationId), and any given
 * with addPlace. Monitoring asks for fused-location updates through the SDK's FusedLocationManager (location
 * permission and location settings are checked first; a refusal leaves the updates off until an activity of the
 * app resumes with them allowed, as the SDK starts monitoring once access is granted) and each fix that enters
 * or leaves a place starts or ends a visit, reported to the listeners registered in listenerRegistry.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.gimbal.android.Place;
import com.gimbal.android.Visit;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
    private Context watched;
    private boolean monitoring;

    public static synchronized PlaceManager getInstance() {
        if (instance == null) {
            instance = new PlaceManager();
        }
        return instance;
    }

    private PlaceManager() {
        try (Reader in = new InputStreamReader(PlaceManager.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)) {
            for (PlaceDefinition d : new Gson().fromJson(in, PlaceDefinition[].class)) {
                addPlace(new Place(d.identifier, d.name, new MapPlaceAttributes(d.attributes)), d.latitude, d.longitude, d.radiusMeters);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized boolean isMonitoring() {
        return monitoring;
    }

    public synchronized void startMonitoring() {
        Context context = AppContext.getInstance().application.context;
        monitoring = true;
        if (watched != context) {
            watched = context;
            ((Application) context).registerActivityLifecycleCallbacks(new ResumeWatcher());
        }
        fusedLocationManager = new FusedLocationManager(context);
        requestUpdates();
    }

    private synchronized void requestUpdates() {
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

    /** Retries refused location updates while monitoring, each time an activity of the app resumes. */
    private final class ResumeWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (PlaceManager.this) {
                if (monitoring && locationUpdates != null && locationUpdates.isComplete() && !locationUpdates.isSuccessful()) {
                    requestUpdates();
                }
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }

    /** A place as the seed defines it. */
    private static final class PlaceDefinition {
        @SerializedName("Identifier") String identifier;
        @SerializedName("Name") String name;
        @SerializedName("Latitude") double latitude;
        @SerializedName("Longitude") double longitude;
        @SerializedName("RadiusMeters") int radiusMeters;
        @SerializedName("Attributes") Map<String, String> attributes;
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
