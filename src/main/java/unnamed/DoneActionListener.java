/*
 * Shared editor-action listener that drops a text field's focus when the keyboard's Done action
 * fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DoneActionListener implements TextView.OnEditorActionListener {
  public static final DoneActionListener instance = new DoneActionListener();

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // 6 is EditorInfo.IME_ACTION_DONE; returning false leaves the event unconsumed, so the
    // platform's default handling still runs.
    if (actionId == 6) {
      v.clearFocus();
    }

    return false;
  }
}
