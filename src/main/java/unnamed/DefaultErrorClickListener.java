/*
 * Handles the OK button of the generic error dialog. It logs a breadcrumb such as "Default Error
 * Dialog | User Clicked | OK | title=... | message=..." to Crashlytics and dismisses, running no
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class DefaultErrorClickListener implements DialogInterface.OnClickListener {
    public final String label;
    public final String title;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String str2 = this.label;
        String value = new StringBuilder("title=").append(this.title).append(" | message=").append(this.message).toString();
        String format = String.format("%s | %s | %s | %s", "Default Error Dialog", "User Clicked", str2, value);
        FirebaseCrashlytics.getInstance().log(format);
        dialog.dismiss();
    }

    /**
     * The parameters arrive as label, title and message, which is the order in which
     * showDefaultErrorDialog passes the button text, title and body.
     */
    public DefaultErrorClickListener(String str, String str2, String str3) {
        this.label = str;
        this.title = str2;
        this.message = str3;
    }
}
