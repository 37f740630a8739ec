/*
 * Handles the neutral button of the mock-values dialog: it logs the click, runs the event's
 * neutral callback and dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public final class PostmanMockNeutralListener implements DialogInterface.OnClickListener {
    public final PostmanMockEvent event;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String str = this.event.neutralButtonTitle;
        // A null label is logged as "", giving for example "Alert Dialog | User Clicked |  |
        // title=Mocks". The log is written before the callback, so it remains even if the callback
        // throws.
        if (str == null) {
            str = "";
        }
        Object[] objArr = {this.event.title};
        String value = String.format("title=%s", Arrays.copyOf(objArr, objArr.length));
        String format = String.format("%s | %s | %s | %s", "Alert Dialog", "User Clicked", str, value);
        FirebaseCrashlytics.getInstance().log(format);
        this.event.neutralButtonListener.invoke();
        dialog.dismiss();
    }

    public PostmanMockNeutralListener(PostmanMockEvent postmanMockEvent) {
        this.event = postmanMockEvent;
    }
}
