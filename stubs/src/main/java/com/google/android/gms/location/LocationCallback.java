/*
 * Stand-in for Play services' LocationCallback (play-services-location, not served here): what
 * FusedLocationProviderClient calls with each fix from android.location.LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
