/*
 * Stand-in for the beacon/geofence SDK's FusedLocationReceiver (com.gimbal.android.v4:gimbal-sdk, not served here):
 * the broadcast receiver that fused-location updates requested by unnamed.FusedLocationManager are sent to. It
 * hands each fix to the SDK's place monitor (unnamed.PlaceManager).
 */
package com.qsl.faar.service.location.sensors.playservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.text.DateFormat;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.PlaceManager;

public class FusedLocationReceiver extends BroadcastReceiver {
    /** Format of fix times in the log. */
    public static final DateFormat e = DateFormat.getDateTimeInstance();
    private static final Logger log = new Logger(FusedLocationReceiver.class.getName());

    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null || !AppContext.isInitialized()) {
            return;
        }
        log.log("Fix at {}", new Object[]{e.format(location.getTime())});
        PlaceManager.getInstance().onLocation(location);
    }
}
