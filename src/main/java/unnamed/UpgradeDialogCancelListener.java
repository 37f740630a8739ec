/*
 * Handles the cancel button of the sample-memory dialog: it logs the click under "Upgrade Dialog"
 * and cancels the stored dialog, running no callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.GalneVio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UpgradeDialogCancelListener implements DialogInterface.OnClickListener {
    public final Context context;
    /**
     * The dialog created in showSampleMemoryDialog, the one this listener is attached to.
     */
    public final AlertDialog dialog;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String string = this.context.getString(R.string.cancel);
        String format = String.format("%s | %s | %s | %s", "Upgrade Dialog", "User Clicked", string, "");
        FirebaseCrashlytics.getInstance().log(format);
        this.dialog.cancel();
    }

    public UpgradeDialogCancelListener(Context context, AlertDialog alertDialog) {
        this.context = context;
        this.dialog = alertDialog;
    }
}
