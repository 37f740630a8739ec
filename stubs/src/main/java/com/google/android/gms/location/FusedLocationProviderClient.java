/*
 * Stand-in for Play services' FusedLocationProviderClient (play-services-location, not served here): last location,
 * availability and updates come from android.location.LocationManager's enabled providers (the passive one aside).
 * Updates for a callback arrive on the given looper; updates for a PendingIntent are the platform's own
 * (android.location.LocationManager.KEY_LOCATION_CHANGED in the intent).
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Platform listeners registered for each callback, shared by all clients as the real provider is. */
    private static final Map<LocationCallback, List<LocationListener>> listeners = new IdentityHashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    List<String> activeProviders() {
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    /** The newest fix any enabled provider knows, or null. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : activeProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Available when location is on and an enabled provider holds a fix. */
    public Task<LocationAvailability> getLocationAvailability() {
        boolean available = false;
        try {
            if (SettingsClient.isLocationOn(locationManager)) {
                for (String provider : activeProviders()) {
                    if (locationManager.getLastKnownLocation(provider) != null) {
                        available = true;
                    }
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new LocationAvailability(available));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        try {
            removeListeners(callback);
            List<LocationListener> registered = new ArrayList<>();
            // Listeners go only to the providers enabled at this call, so a provider switched on
            // later sends nothing, unlike the real fused provider.
            for (String provider : activeProviders()) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Each update here holds a single fix, whereas the real client may batch
                        // several fixes into one result.
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // Only the request's interval is used, with no minimum distance, and its priority
                // is ignored, unlike Play services, where priority sets accuracy and power use. A
                // null looper means the main thread here, whereas the real client calls back on
                // the calling thread's looper.
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
                registered.add(listener);
            }
            synchronized (listeners) {
                listeners.put(callback, registered);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            removeListeners(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        try {
            for (String provider : activeProviders()) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, pendingIntent);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListeners(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        locationManager.removeUpdates(pendingIntent);
        return Tasks.forResult(null);
    }

    private void removeListeners(LocationCallback callback) {
        List<LocationListener> registered;
        synchronized (listeners) {
            registered = listeners.remove(callback);
        }
        if (registered != null) {
            for (LocationListener listener : registered) {
                locationManager.removeUpdates(listener);
            }
        }
    }
}
