/*
 * Hands a ListView to the tb base class and also keeps it in a public field.
 */
package unnamed;

import android.widget.ListView;

public class ListViewHelper extends tb {

  public final ListView listView;

  /**
   * Creates a new ListViewHelper.
   */
  public ListViewHelper(final ListView listView) {
    super(listView);
    this.listView = listView;
  }
}
