package com.google.android.gms.maps;

/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not on Maven Central
 * and needs the Play services app to draw. Only the members the app calls; a map keeps its markers
 * and camera in memory and draws each visible marker as a button with its title, whose tap is a tap
 * on the marker's info window.
 */

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /** Called when the member taps a marker's info window. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private OnInfoWindowClickListener infoWindowClickListener;
    private CameraUpdate camera;
    /** Where the markers show, once the map's fragment has a view. */
    LinearLayout pins;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        if (pins != null) {
            Button pin = new Button(pins.getContext());
            pin.setText(marker.getTitle());
            pin.setOnClickListener(v -> clickInfoWindow(marker));
            marker.pin = pin;
            pins.addView(pin);
        }
        return marker;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // What a host or test reads back: the map has no screen of its own.

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    /** As a tap on the marker's info window would. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
