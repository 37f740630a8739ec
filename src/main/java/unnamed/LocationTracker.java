/*
 * Checks the device's location settings and, once they pass and any location permission is
 * granted, requests fused location updates for locationCallback. A resolvable settings failure is
 * handed to listener when resolution is asked for. The coordinate getters treat 0.0 as unknown and
 * then fall back to the session user's stored address. The settings client, settings request,
 * fused client, location request and callback fields start unset; they must be assigned before
 * startLocationUpdates, or it throws an uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Method;
import java.util.EventListener;

public final class LocationTracker {
    /**
     * Used for the permission checks in the settings success listener.
     */
    public Context appContext;
    public final UserSession session;
    /**
     * When null, resolvable settings failures are dropped.
     */
    public ResolutionListener listener;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;

    /**
     * Zero serves as the "unknown" marker for the getters and isLocationUnknown, so a real
     * coordinate of exactly 0.0 reads as unknown.
     */
    public double latitude = 0;
    public double longitude = 0;

    public LocationCallback locationCallback;

    public static final LocationTrackerCompanion Companion = new LocationTrackerCompanion(null);

    public static final class LocationTrackerCompanion {
        public LocationTrackerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Only session and appContext are stored; every location field stays unset here.
     */
    public LocationTracker(UserSession session, Context appContext, SharedPreferences settings) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.session = session;
        this.appContext = appContext;
    }

    /**
     * Starts a settings check with resolution allowed, but any update arrives later, so this call
     * returns the address value: latitude 0.0 with an address latitude of 40.5 returns 40.5
     * without storing it. With no address, the result is 0.0.
     */
    public final double getLatitude() {
        if (latitude == 0.0) {
            startLocationUpdates(true);
            Address2 address = session.getCurrentUser().getAddress();
            Double latitudeValue = (address != null) ? address.getLatitude() : null;
            return latitudeValue != null ? latitudeValue.doubleValue() : 0.0;
        }
        return latitude;
    }

    /**
     * Unlike getLatitude, this fallback does not start location updates.
     */
    public final double getLongitude() {
        if (longitude == 0.0) {
            Address2 address = session.getCurrentUser().getAddress();
            Double longitudeValue = (address != null) ? address.getLongitude() : null;
            return longitudeValue != null ? longitudeValue.doubleValue() : 0.0;
        }
        return longitude;
    }

    /**
     * True only when both are exactly zero; a single zero coordinate still counts as known.
     */
    public final boolean isLocationUnknown() {
        return latitude == 0.0 && longitude == 0.0;
    }

    /**
     * shouldResolve decides whether a resolvable settings failure reaches the listener.
     */
    public final void startLocationUpdates(final boolean shouldResolve) {
        // Name of the enclosing method, reported with any failure
        String methodName = "";
        Method method = MethodNameProbe.class.getEnclosingMethod();
        if (method != null && method.getName() != null) {
            methodName = method.getName();
        }

        try {
            SettingsClient settingsClient = this.settingsClient;
            // The throw helper never returns, so the following throw is never reached; the
            // exception is caught below and logged.
            if (settingsClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingsClient");
                throw null;
            }

            LocationSettingsRequest locationSettingsRequest = this.locationSettingsRequest;
            if (locationSettingsRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLocationSettingsRequest");
                throw null;
            }

            // Runs once the settings check succeeds; fine, coarse or background permission each
            // suffices, and with none granted no updates are requested.
            OnSuccessListener onSuccessListener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object locationSettingsResponse) {
                    if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // These checks run later inside the listener, outside the surrounding try,
                        // so their exceptions are not caught by the catch below.
                        FusedLocationProviderClient fusedLocationClient = LocationTracker.this.fusedLocationClient;
                        if (fusedLocationClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFusedLocationClient");
                            throw null;
                        }
                        LocationRequest locationRequest = LocationTracker.this.locationRequest;
                        if (locationRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLocationRequest");
                            throw null;
                        }
                        LocationCallback locationCallback = LocationTracker.this.locationCallback;
                        if (locationCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLocationCallback");
                            throw null;
                        }
                        // Updates are delivered on the looper of the thread running this listener.
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            };

            OnFailureListener onFailureListener = new OnFailureListener() {
                @Override
                public final void onFailure(Exception exception) {
                    // Failures that are not ResolvableApiException, or that arrive when
                    // shouldResolve is false, are silently dropped.
                    if (shouldResolve && exception instanceof ResolvableApiException) {
                        try {
                            ResolutionListener resolutionListener = LocationTracker.this.listener;
                            if (resolutionListener != null) {
                                resolutionListener.onResolutionRequired((ResolvableApiException) exception);
                            }
                        } catch (ClassCastException ex) {
                            // Ignored
                        }
                    }
                }
            };

            // The check completes asynchronously, so this method returns before either listener
            // runs.
            Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(locationSettingsRequest);
            settingsTask.addOnSuccessListener(onSuccessListener);
            Task<LocationSettingsResponse> settingsTask1 = settingsTask.addOnFailureListener(onFailureListener);
            Intrinsics.checkNotNullExpressionValue(settingsTask1, "mSettingsClient.checkLoc\u2026  }\n                    }");
        } catch (Exception e) {
            String errorMessage = e.toString();
            // Log line is the fixed tag, the method name and the exception text joined by " | ";
            // the exception is not rethrown.
            String formattedMessage = String.format("%s | %s | %s", "NOTIFICATIONS", methodName, errorMessage);
            FirebaseCrashlytics.getInstance().log(formattedMessage);
        }
    }

    /**
     * Receives resolvable settings failures; the implementer decides how to resolve them.
     */
    public interface ResolutionListener extends EventListener {
        void onResolutionRequired(ResolvableApiException resolvableApiException);
    }
}
