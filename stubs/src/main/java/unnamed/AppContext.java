/*
 * Stand-in for the beacon/geofence SDK's context singleton (com.gimbal.android.v4:gimbal-sdk, not served here;
 * the tree calls it unnamed.AppContext): what the SDK copies read from it: the application context under the
 * field names they use, the permission check and the registration resetter. The SDK's set-up
 * (Gimbal.setApiKey, inlined in the tree as ApiHelper.initialize) calls initialize(context) first.
 */
package unnamed;

import android.content.Context;

public final class AppContext {
    private static AppContext instance;

    public final ContextHolder application;
    public final ContextHolder appComponent;
    public final ContextHolder environment;
    public final Permissions permissions;
    public final RegistrationResetHandler registrationResetter;

    private AppContext(Context context) {
        ContextHolder holder = new ContextHolder(context.getApplicationContext());
        this.application = holder;
        this.appComponent = holder;
        this.environment = holder;
        this.permissions = new Permissions(holder.context);
        this.registrationResetter = new RegistrationResetter(new RegistrationStore(holder.context),
                new RegistrationListener(), new JobCallback(), new RegistrationSettings(holder.context),
                new UserApplicationStore(holder.context), new IdGenerator(holder.context));
    }

    /** Once per application: a new application (a new process, or a test's) starts the SDK afresh. */
    public static synchronized void initialize(Context context) {
        if (instance == null || instance.application.context != context.getApplicationContext()) {
            instance = new AppContext(context);
        }
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The SDK is not initialized");
        }
        return instance;
    }

    /** The application context, as the SDK's components hold it. */
    public static final class ContextHolder {
        public final Context context;

        ContextHolder(Context context) {
            this.context = context;
        }
    }
}
