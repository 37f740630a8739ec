/*
 * Handles a click on one of the three buttons of the dialog that DialogFactory.showAlertDialog
 * builds, with kind choosing the branch. Each branch writes one breadcrumb line to the Crashlytics
 * log, runs the matching callback on the AlertDialogEvent, and dismisses the dialog only when that
 * event's matching flag is set. The factory's constructor call fixes which field holds what, so
 * the kind decides which field is cast to which type.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

/*
 * kind 2 (positive): first = event, second = label, third = title, fourth = message.
 * kind 0 (neutral) and 1 (negative): first = label, second = title, third = message, fourth = event.
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 reaches throw null, which
     * raises a NullPointerException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        if (i != 0) {
            String str2 = "Alert Dialog";
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ((AlertDialogEvent) this.first).positiveButtonListener.invoke();
                // The positive callback has already run before its log line is built, while the
                // neutral and negative branches log first and call back afterwards, so a throwing
                // positive callback leaves no breadcrumb here but a throwing neutral or negative
                // one does.
                String str3 = (String) this.second;
                Object[] objArr = {(String) this.third, (String) this.fourth};
                String format = String.format("titleResource=%s | message=%s", Arrays.copyOf(objArr, objArr.length));
                // For example, label "OK", title "Delete file" and message "Sure?" give "Alert
                // Dialog | User Clicked | OK | titleResource=Delete file | message=Sure?"; the
                // title logged is the resolved text, not a resource id.
                String format2 = String.format("%s | %s | %s | %s", Arrays.copyOf(new Object[]{str2, "User Clicked", str3, format}, 4));
                FirebaseCrashlytics.getInstance().log(format2);
                if (((AlertDialogEvent) this.first).dismissOnPositive) {
                    dialog.dismiss();
                }
            } else {
                Object[] objArr2 = {(String) this.second, (String) this.third};
                String format3 = String.format("titleResource=%s | message=%s", Arrays.copyOf(objArr2, objArr2.length));
                String str4 = (String) this.first;
                String format4 = String.format("%s | %s | %s | %s", Arrays.copyOf(new Object[]{str2, "User Clicked", str4, format3}, 4));
                FirebaseCrashlytics.getInstance().log(format4);
                ((AlertDialogEvent) this.fourth).negativeButtonListener.invoke();
                if (((AlertDialogEvent) this.fourth).dismissOnNegative) {
                    dialog.dismiss();
                }
            }
        } else {
            Object[] objArr3 = {(String) this.second, (String) this.third};
            String format5 = String.format("titleResource=%s | message=%s", Arrays.copyOf(objArr3, objArr3.length));
            String str6 = (String) this.first;
            String str7 = "Alert Dialog";
            String format6 = String.format("%s | %s | %s | %s", Arrays.copyOf(new Object[]{str7, "User Clicked", str6, format5}, 4));
            FirebaseCrashlytics.getInstance().log(format6);
            ((AlertDialogEvent) this.fourth).neutralButtonListener.invoke();
            if (((AlertDialogEvent) this.fourth).dismissOnNeutral) {
                dialog.dismiss();
            }
        }
    }

    public AlertDialogClickListener(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
