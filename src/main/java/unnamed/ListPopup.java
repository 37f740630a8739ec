/*
 * A popup exposing its list view, with show, dismiss and a visibility check.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    ListView getListView();

    boolean isShowing();

    void show();

    void dismiss();
}
