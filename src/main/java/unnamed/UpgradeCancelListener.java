/*
 * Handles the cancel button of the coupon-limit upgrade dialog: it logs the click, runs the
 * event's negative callback and cancels the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.GalneVio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UpgradeCancelListener implements DialogInterface.OnClickListener {
    public final DialogUpgradeCouponLimitEvent event;
    public final Context context;
    /**
     * The same dialog this listener is attached to, held because it was created before its buttons
     * were set. cancel() notifies any cancel listener before dismissing.
     */
    public final AlertDialog dialog;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String string = this.context.getString(R.string.cancel);
        // The empty last field leaves the line ending in "| ".
        String format = String.format("%s | %s | %s | %s", "Used all your free coupons Dialog", "User Clicked", string, "");
        FirebaseCrashlytics.getInstance().log(format);
        this.event.getNegativeButtonListener().invoke();
        this.dialog.cancel();
    }

    public UpgradeCancelListener(Context context, DialogUpgradeCouponLimitEvent upgradeEvent, AlertDialog alertDialog) {
        this.context = context;
        this.event = upgradeEvent;
        this.dialog = alertDialog;
    }
}
