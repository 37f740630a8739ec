/*
 * Handles the upgrade button of the coupon-limit dialog: it runs the event's positive callback,
 * logs the click, and starts UpgradeActivity from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.GalneVio.R;
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final DialogUpgradeCouponLimitEvent event;
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The callback runs before the log and the activity start, so if it throws, neither
        // happens. This listener does not dismiss the dialog itself.
        this.event.getPositiveButtonListener().invoke();
        String string = this.context.getString(R.string.upgrade);
        String format = String.format("%s | %s | %s | %s", "Used all your free coupons Dialog", "User Clicked", string, "");
        FirebaseCrashlytics.getInstance().log(format);
        this.context.startActivity(new Intent(this.context, UpgradeActivity.class));
    }

    public UpgradeClickListener(DialogUpgradeCouponLimitEvent upgradeEvent, Context context) {
        this.event = upgradeEvent;
        this.context = context;
    }
}
