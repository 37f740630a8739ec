/*
 * Handles the two outcomes of the upgrade request on the activity, and each path first dismisses
 * the loading dialog. A true result opens the completed screen, while a false result or an error
 * re-enables the Continue button and shows a dialog.
 */
package unnamed

import android.content.Intent
import android.widget.Button
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeCompletedActivity
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity

/**
 * The reply to the upgrade request: on success the completed screen opens; otherwise the form
 * comes back with the server's message.
 */
class MemberLoadListener(private val activity: UpgradeDetailsActivity) : SampleMemberController.UpgradeSampleMemberListener {
    override fun onError(errorResponse: ErrorResponse) {
        activity.loadingDialog.dismiss()
        activity.findViewById<Button>(R.id.upgradeContinueBtn).isEnabled = true
        activity.dialogUtil.show(activity.context, ErrorInfo(errorResponse))
    }

    override fun onUpgradeResult(result: Boolean, message: String) {
        activity.loadingDialog.dismiss()
        if (result) {
            // The upgrade form activity is not finished here, so it stays on the back stack
            // beneath the completed screen.
            activity.startActivity(Intent(activity, UpgradeCompletedActivity::class.java))
        } else {
            activity.findViewById<Button>(R.id.upgradeContinueBtn).isEnabled = true
            activity.dialogUtil.show(activity.context, AlertDialogEvent(message = message))
        }
    }
}
