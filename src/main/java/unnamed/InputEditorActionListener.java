/*
 * On the keyboard's editor action, hands the amount text to the event's onEditorActionListener
 * callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText input;
    public final DialogEnterSavingsEvent event;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only "$" is removed, so grouping separators stay: "$1,234.56" becomes "1,234.56".
        String obj = this.input.getText().toString().replace("$", "");
        this.event.onEditorActionListener.invoke(obj);
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }

    public InputEditorActionListener(EditText editText, DialogEnterSavingsEvent dialogEnterSavingsEvent) {
        this.input = editText;
        this.event = dialogEnterSavingsEvent;
    }
}
