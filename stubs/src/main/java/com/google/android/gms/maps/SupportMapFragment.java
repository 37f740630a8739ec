package com.google.android.gms.maps;

/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not on Maven Central
 * and needs the Play services app to draw. Only the members the app calls; a map keeps its markers
 * and camera in memory and draws each visible marker as a button with its title, whose tap is a tap
 * on the marker's info window.
 */

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/** A column of the map's marker buttons; getMapAsync hands the callback this fragment's map on the main thread. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout pins = new LinearLayout(inflater.getContext());
        pins.setOrientation(LinearLayout.VERTICAL);
        map.pins = pins;
        return pins;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
