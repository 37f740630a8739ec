/*
 * Forwards a button click on the enter-savings dialog to the DialogEnterSavingsEvent callback
 * chosen by kind, and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/* kind: 0 = positive, 1 = neutral, 2 = negative button */
public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object event;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any other kind reaches throw null and raises a NullPointerException.
                if (i != 2) {
                    throw null;
                }
                // Negative dismisses before its callback runs. Positive and neutral run the
                // callback first, so if one of those throws, the dialog stays open.
                dialog.dismiss();
                ((DialogEnterSavingsEvent) this.event).negativeButtonListener.invoke();
            } else {
                ((DialogEnterSavingsEvent) this.event).neutralButtonListener.invoke();
                dialog.dismiss();
            }
        } else {
            ((DialogEnterSavingsEvent) this.event).positiveButtonListener.invoke();
            dialog.dismiss();
        }
    }

    public InputDialogClickListener(int kind, Object event) {
        this.kind = kind;
        this.event = event;
    }
}
