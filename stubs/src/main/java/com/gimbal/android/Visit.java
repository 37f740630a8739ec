/*
 * Stand-in for the beacon/geofence SDK's com.gimbal.android.Visit (com.gimbal.android.v4:gimbal-sdk, not served
 * here): one stay at a place, from the fix that entered it to the fix that left it (departure 0 while it lasts).
 */
package com.gimbal.android;

public class Visit {
    private final Place place;
    private final long arrivalTimeInMillis;
    private long departureTimeInMillis;

    public Visit(Place place, long arrivalTimeInMillis) {
        this.place = place;
        this.arrivalTimeInMillis = arrivalTimeInMillis;
    }

    public Place getPlace() {
        return place;
    }

    public long getArrivalTimeInMillis() {
        return arrivalTimeInMillis;
    }

    public long getDepartureTimeInMillis() {
        return departureTimeInMillis;
    }

    public void setDepartureTimeInMillis(long departureTimeInMillis) {
        this.departureTimeInMillis = departureTimeInMillis;
    }
}
