/*
 * Stand-in for the beacon/geofence SDK's registration-reset interface (com.gimbal.android.v4:gimbal-sdk, not served
 * here), which unnamed.RegistrationResetter implements and AppContext.registrationResetter holds.
 */
package unnamed;

public interface RegistrationResetHandler {
    void resetRegistration();
}
