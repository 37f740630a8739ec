package unnamed

import android.view.View
import android.widget.Button
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity

/**
 * The upgrade offer's CMS reply: Continue takes the server's label and shows, and the spinner
 * closes. An error shows the call-failed dialog, and the spinner closes.
 */
class UpgradeCallback(private val activity: UpgradeActivity) : SampleMemberUpgradeController.CmsUpgradeListener {
    override fun onError(errorResponse: ErrorResponse) {
        activity.appSettings.show(activity.context, ErrorInfo(errorResponse))
        activity.loadingDialog.dismiss()
    }

    override fun onUpgradeResult(result: CmsContent) {
        val continueButton = activity.findViewById<Button>(R.id.upgradeContinueBtn)
        continueButton.text = result.buttonText ?: ""
        continueButton.visibility = View.VISIBLE
        activity.loadingDialog.dismiss()
    }
}
