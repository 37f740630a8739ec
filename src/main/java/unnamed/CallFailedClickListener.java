/*
 * Handles the single button of the fallback call-failed dialog: it runs the ErrorInfo callback,
 * logs a breadcrumb such as "Call Failed Dialog | User Clicked | OK | title=Error | message=Try
 * again" to Crashlytics, and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CallFailedClickListener implements DialogInterface.OnClickListener {
    public final ErrorInfo info;
    public final String label;
    public final String title;
    public final String message;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The callback runs first, so if it throws, nothing is logged and the dialog stays open.
        this.info.listener.invoke();
        String str2 = this.label;
        String value = new StringBuilder("title=").append(this.title).append(" | message=").append(this.message).toString();
        String format = String.format("%s | %s | %s | %s", "Call Failed Dialog", "User Clicked", str2, value);
        FirebaseCrashlytics.getInstance().log(format);
        dialog.dismiss();
    }

    public CallFailedClickListener(ErrorInfo errorInfo, String str, String str2, String str3) {
        this.info = errorInfo;
        this.label = str;
        this.title = str2;
        this.message = str3;
    }
}
