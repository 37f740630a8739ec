/*
 * Handles the positive button of the mock-values dialog. It passes the inflated dialog view to the
 * event's positive callback so the callback can read its fields, then logs and dismisses.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public final class PostmanMockPositiveListener implements DialogInterface.OnClickListener {
    public final PostmanMockEvent event;
    public final View view;
    /**
     * Holds the resolved label, which may be the OK fallback, so the log names the text that was
     * shown.
     */
    public final String positiveTitle;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Function1 function1 = this.event.positiveButtonListener;
        View view = this.view;
        // The callback runs first; if it throws, neither the log line nor the dismiss happens.
        function1.invoke(view);
        String str = this.positiveTitle;
        Object[] objArr = {this.event.title};
        String value = String.format("title=%s", Arrays.copyOf(objArr, objArr.length));
        String format = String.format("%s | %s | %s | %s", "Alert Dialog", "User Clicked", str, value);
        FirebaseCrashlytics.getInstance().log(format);
        dialog.dismiss();
    }

    public PostmanMockPositiveListener(PostmanMockEvent postmanMockEvent, View view, String str) {
        this.event = postmanMockEvent;
        this.view = view;
        this.positiveTitle = str;
    }
}
