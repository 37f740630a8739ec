/*
 * Stand-in for Firebase Instance ID's result (see FirebaseInstanceId): the installation's token.
 */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
