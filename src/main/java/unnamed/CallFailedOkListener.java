/*
 * Handles the OK button of the dialog built from a server ErrorResponse; it calls no callback, and
 * only logs and dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public final class CallFailedOkListener implements DialogInterface.OnClickListener {
    public final ErrorResponse errorResponse;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Title and message are read from the response at click time, and the label is the fixed
        // text "Ok" rather than the localized button text, so a line reads "Call Failed Dialog |
        // User Clicked | Ok | title=... | message=...".
        String string = this.errorResponse.title;
        String string2 = this.errorResponse.message;
        Object[] objArr = {string, string2};
        String format = String.format("title=%s | message=%s", Arrays.copyOf(objArr, objArr.length));
        String format2 = String.format("%s | %s | %s | %s", "Call Failed Dialog", "User Clicked", "Ok", format);
        FirebaseCrashlytics.getInstance().log(format2);
        dialog.dismiss();
    }

    public CallFailedOkListener(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
