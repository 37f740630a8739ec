/*
 * Stand-in for the beacon/geofence SDK's com.gimbal.android.Place (com.gimbal.android.v4:gimbal-sdk, not served
 * here): a place as the SDK reports it in a visit: its identifier, name and attributes.
 */
package com.gimbal.android;

import unnamed.PlaceAttributes;

public class Place {
    private final String identifier;
    private final String name;
    private final PlaceAttributes attributes;

    public Place(String identifier, String name, PlaceAttributes attributes) {
        this.identifier = identifier;
        this.name = name;
        this.attributes = attributes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public PlaceAttributes getAttributes() {
        return attributes;
    }
}
