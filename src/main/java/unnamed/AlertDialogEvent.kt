package unnamed

import androidx.annotation.StringRes

/**
 * A dialog with a title, a message and up to three buttons. Each text is given as a string or as
 * a string resource; the string wins when both are set. A button without a title isn't shown,
 * except the positive one, which then reads "OK".
 */
class AlertDialogEvent(
    @JvmField val title: String? = null,
    @JvmField @StringRes val titleResource: Int? = null,
    @JvmField val message: String? = null,
    @JvmField @StringRes val messageResource: Int? = null,
    @JvmField val positiveButtonTitle: String? = null,
    @JvmField @StringRes val positiveButtonTitleResource: Int? = null,
    @JvmField val positiveButtonListener: () -> Unit = {},
    @JvmField val neutralButtonTitle: String? = null,
    @JvmField @StringRes val neutralButtonTitleResource: Int? = null,
    @JvmField val neutralButtonListener: () -> Unit = {},
    @JvmField val negativeButtonTitle: String? = null,
    @JvmField @StringRes val negativeButtonTitleResource: Int? = null,
    @JvmField val negativeButtonListener: () -> Unit = {},
    @JvmField val onDismiss: () -> Unit = {},
    @JvmField val onShow: () -> Unit = {},
    @JvmField val dismissOnPositive: Boolean = true,
    @JvmField val dismissOnNeutral: Boolean = true,
    @JvmField val dismissOnNegative: Boolean = true,
) : DialogEvent() {
    override fun toString(): String =
        "AlertDialogEvent(title=$title, titleResource=$titleResource, message=$message, messageResource=$messageResource)"
}
