/*
 * Dialog click handler for a cancel choice. It tracks an analytics event with category, action,
 * label and an empty value, writes the same four fields to the Crashlytics log, then dismisses the
 * dialog. One shared INSTANCE serves every dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NotificationCancelListener implements DialogInterface.OnClickListener {
    public static final NotificationCancelListener INSTANCE = new NotificationCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExtensionsKt.trackEvent("Notification Configuration Issues", "category", "User Clicked", "action", "Cancel", "label", "", "value");
        Object[] objArr = {"Notification Configuration Issues", "User Clicked", "Cancel", ""};
        // Yields "Notification Configuration Issues | User Clicked | Cancel | ", with the empty
        // value leaving a trailing separator.
        String format = String.format("%s | %s | %s | %s", objArr);
        FirebaseCrashlytics.getInstance().log(format);
        dialogInterface.dismiss();
    }
}
