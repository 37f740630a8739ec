/*
 * Forwards every dismissal of the dialog, including the dismiss calls made by
 * AlertDialogClickListener, to the onDismiss callback of the AlertDialogEvent it was built with.
 */
package unnamed;

import android.content.DialogInterface;

public final class AlertDialogDismissListener implements DialogInterface.OnDismissListener {
    public final AlertDialogEvent event;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.event.onDismiss.invoke();
    }

    public AlertDialogDismissListener(AlertDialogEvent alertDialogEvent) {
        this.event = alertDialogEvent;
    }
}
