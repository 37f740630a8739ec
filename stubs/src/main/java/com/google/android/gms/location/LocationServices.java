/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location, not served here, and
 * its fused provider needs the Play services app): the entry points the tree calls, each client backed by
 * android.location.LocationManager, so a test or run sets where the device is through the platform's location.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
