/*
 * Handles the upgrade button of the sample-memory dialog: it logs the click under "Upgrade Dialog"
 * and starts UpgradeActivity from the stored context, running no event callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.GalneVio.R;
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String string = this.context.getString(R.string.upgrade);
        String format = String.format("%s | %s | %s | %s", "Upgrade Dialog", "User Clicked", string, "");
        FirebaseCrashlytics.getInstance().log(format);
        // The log line is written before the activity start, so it is kept even if starting fails;
        // the dialog is not dismissed here.
        Intent intent = new Intent(this.context, UpgradeActivity.class);
        this.context.startActivity(intent);
    }

    public UpgradeDialogClickListener(Context context) {
        this.context = context;
    }
}
