package unnamed

import android.view.View

/**
 * The dev builds' dialog that edits a mock: its response name, taken from the dialog's view when
 * the positive button is pressed.
 */
class PostmanMockEvent(
    @JvmField val title: String? = null,
    @JvmField val mockResponseName: String? = null,
    @JvmField val positiveButtonTitle: String? = null,
    @JvmField val positiveButtonListener: (View) -> Unit = {},
    @JvmField val neutralButtonTitle: String? = null,
    @JvmField val neutralButtonListener: () -> Unit = {},
) : DialogEvent()
