package com.google.android.gms.maps;

/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not on Maven Central
 * and needs the Play services app to draw. Only the members the app calls; a map keeps its markers
 * and camera in memory and draws nothing.
 */

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** An empty view; getMapAsync hands the callback this fragment's map on the main thread. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
