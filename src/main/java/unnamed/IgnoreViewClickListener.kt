/*
 * Provides a shared click handler that ignores the clicked view.
 */
package unnamed

import android.view.View

val IgnoreViewClickListener: (View) -> Unit = {}
