package unnamed

import android.widget.Button
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity

/**
 * The reply to the contact-details update sent before upgrading: on success the session member
 * takes the new details and the upgrade is submitted; otherwise the form comes back with the
 * server's message.
 */
class MemberUpdateListener(private val activity: UpgradeDetailsActivity) : SampleMemberController.UpdateSampleMemberListener {
    override fun onError(errorResponse: ErrorResponse) {
        activity.loadingDialog.dismiss()
        activity.findViewById<Button>(R.id.upgradeContinueBtn).isEnabled = true
        activity.dialogUtil.show(activity.context, ErrorInfo(errorResponse))
    }

    override fun onUpdateResult(result: Boolean, message: String) {
        if (result) {
            activity.submitUpgradeForm()
        } else {
            activity.loadingDialog.dismiss()
            activity.findViewById<Button>(R.id.upgradeContinueBtn).isEnabled = true
            activity.dialogUtil.show(activity.context, AlertDialogEvent(message = message))
        }
    }
}
