/*
 * Fetches remote app configuration whenever the app goes from no started activities to one, and
 * reacts to the result. The constructor registers a listener on the configuration service. The
 * activity start and stop callbacks keep a count of started activities, and a start at count zero
 * triggers the fetch. On a configuration result, the listener saves the prevent-access flag to
 * shared preferences and may open MainActivity, passing the message and any action details as
 * extras.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galnevio.features.main.presentation.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);

    public final Context appContext;

    /**
     * Started minus stopped activities; zero means none is started, so the next start fetches
     * configuration again.
     */
    public int activityCount;
    public ConfigurationService configService;

    public AppLifecycleTracker(Context appContext, ConfigurationService configurationService) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(configurationService, "configurationService");
        this.appContext = appContext;
        this.configService = configurationService;
        configurationService.setListener(new ConfigurationService.Listener() {
            // Errors change no preference and start no activity.
            @Override
            public void onError(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                errorResponse.toString();
                Intrinsics.checkNotNullParameter("AppLifecycleTracker", "tag");
            }

            @Override
            public void onAppConfiguration(AppConfiguration appConfiguration) {
                Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
                // A NullPointerException anywhere in this block is recorded with Firebase
                // Crashlytics rather than thrown to the caller.
                try {
                    SharedPreferences sharedPref = AppLifecycleTracker.this.appContext.getSharedPreferences("BazPrefs", 0);
                    // The flag is written asynchronously through apply before any activity is
                    // started.
                    sharedPref.edit().putBoolean("PreventAccess", appConfiguration.getPreventAccess()).apply();
                    Intent intent = new Intent(AppLifecycleTracker.this.appContext, MainActivity.class);
                    intent.putExtra("PA_EXTRA_MESSAGE", appConfiguration.getMessage());
                    intent.addFlags(268435456);
                    // With access prevented, the activity is launched every time with extra flags;
                    // otherwise the launch depends on the message.
                    if (appConfiguration.getPreventAccess()) {
                        intent.addFlags(32768);
                        intent.addFlags(67108864);
                        AppLifecycleTracker.startActivityFromConfig(AppLifecycleTracker.this, appConfiguration, intent);
                    } else {
                        String message = appConfiguration.getMessage();
                        // z ends true when the message is null or empty: null or "" leaves it
                        // true, while "Update" makes it false.
                        boolean z = true;
                        if (message != null) {
                            if (message.length() != 0) {
                                z = false;
                            }
                        }
                        // The message is shown only when it is non-empty and differs from the
                        // string stored under the suppression key, which is read with an empty
                        // default.
                        if (!z && !Intrinsics.areEqual(appConfiguration.getMessage(), sharedPref.getString("PrefSuppressLastPaMessageIfMatches", ""))) {
                            AppLifecycleTracker.startActivityFromConfig(AppLifecycleTracker.this, appConfiguration, intent);
                        }
                    }
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    /**
     * Adds the configuration's action, if there is one, to the intent and starts it from the
     * tracker's application context. The button text goes in whenever an action exists, the title
     * only when it is non-null, and the type and value together only when the value is non-null.
     */
    public static final void startActivityFromConfig(AppLifecycleTracker tracker, AppConfiguration appConfiguration, Intent intent) {
        Objects.requireNonNull(tracker);
        appConfiguration.toString();
        Intrinsics.checkNotNullParameter("AppLifecycleTracker", "tag");
        Action action = appConfiguration.getAction();
        if (action != null) {
            intent.putExtra("PA_EXTRA_ACTION_BUTTON_TEXT", action.getButtonText());
            String title = action.getTitle();
            if (title != null) {
                intent.putExtra("PA_EXTRA_ACTION_TITLE", title);
            }
            if (action.getValue() != null) {
                intent.putExtra("PA_EXTRA_ACTION_TYPE", action.getType());
                intent.putExtra("PA_EXTRA_ACTION_VALUE", action.getValue());
            }
        }
        // No options bundle is passed.
        tracker.appContext.startActivity(intent, null);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // the first started activity triggers a configuration fetch
        if (this.activityCount == 0) {
            this.configService.getAppConfiguration();
        }
        // Incrementing after the check means only the start that moves the count from 0 to 1
        // fetches; a second activity starting at count 1 does not.
        this.activityCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Dropping back to zero re-arms the fetch for the next started activity.
        this.activityCount--;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
