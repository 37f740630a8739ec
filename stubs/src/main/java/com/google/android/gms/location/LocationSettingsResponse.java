/*
 * Stand-in for Play services' LocationSettingsResponse (play-services-location, not served here): the answer of a
 * settings check that passed, holding the request it answers.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    public final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }
}
