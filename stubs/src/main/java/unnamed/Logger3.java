/*
 * Stand-in for the beacon/geofence SDK's logger wrapper (com.gimbal.android.v4:gimbal-sdk, not served here; the
 * tree calls it unnamed.Logger3, and LogWrapper where it reads RegistrationResetter.log): a named unnamed.Logger.
 */
package unnamed;

public class Logger3 {
    public final Logger logger;

    public Logger3(String name) {
        this.logger = new Logger(name);
    }
}
