package com.google.android.gms.maps;

/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not on Maven Central
 * and needs the Play services app to draw. Only the members the app calls; a map keeps its markers
 * and camera in memory and draws nothing.
 */

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
