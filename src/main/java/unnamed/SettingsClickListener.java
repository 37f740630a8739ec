/*
 * Dialog button handler that performs one of two actions chosen by the action code. Code 0 opens
 * this app's details page in system settings, and code 1 opens location settings. Each logs a
 * Crashlytics breadcrumb with the problem count, starts the activity from the fragment and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galnevio.features.menu.features.settings.presentation.AppSettingsFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast per action: fragment must be an AppSettingsFragment, otherwise the
     * casts throw ClassCastException.
     */
    public final Object fragment;
    /**
     * Must be a List, because both actions read its size for the log line.
     */
    public final Object problems;

    public SettingsClickListener(int action, Object fragment, Object problems) {
        this.action = action;
        this.fragment = fragment;
        this.problems = problems;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                String value = "Problem Count = " + String.valueOf(((List) this.problems).size());
                // With three problems this logs "Notification Configuration Issues | User Clicked
                // | App Settings | Problem Count = 3".
                String message = String.format("%s | %s | %s | %s",
                        "Notification Configuration Issues", "User Clicked", "App Settings", value);
                FirebaseCrashlytics.getInstance().log(message);
                // requireActivity throws if the fragment is not attached to an activity when the
                // button is clicked.
                Activity activity = ((AppSettingsFragment) this.fragment).requireActivity();
                // The "package:" URI points the settings screen at this app's own details page.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((AppSettingsFragment) this.fragment).startActivity(intent);
                // The dialog is dismissed only after startActivity returns, so if the launch
                // throws the dialog stays open.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                String value = "Problem Count = " + String.valueOf(((List) this.problems).size());
                String message = String.format("%s | %s | %s | %s",
                        "Notification Configuration Issues", "User Clicked", "Location Settings", value);
                FirebaseCrashlytics.getInstance().log(message);
                ((AppSettingsFragment) this.fragment).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                dialogInterface.dismiss();
                return;
            }
            default:
                // Any action code other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
