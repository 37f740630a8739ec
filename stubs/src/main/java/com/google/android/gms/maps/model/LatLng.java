package com.google.android.gms.maps.model;

/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not on Maven Central
 * and needs the Play services app to draw. Only the members the app calls; a map keeps its markers
 * and camera in memory and draws nothing.
 */

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
