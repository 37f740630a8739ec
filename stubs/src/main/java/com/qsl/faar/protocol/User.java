/*
 * Stand-in for the beacon/geofence SDK's com.qsl.faar.protocol.User (com.gimbal.android.v4:gimbal-sdk, not served
 * here): the SDK user's stored credentials.
 */
package com.qsl.faar.protocol;

public class User {
    private String email;
    private String password;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
