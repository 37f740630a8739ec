/*
 * Stand-in for Play services' GeofencingClient (play-services-location, not served here). The tree only obtains
 * it (LocationPermissionTask.getGeofencingClient); places are watched by the beacon/geofence SDK stand-in
 * (unnamed.PlaceManager) from android.location.LocationManager's fixes.
 */
package com.google.android.gms.location;

import android.content.Context;

public class GeofencingClient {
    public final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
