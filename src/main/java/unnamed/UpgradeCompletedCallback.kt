package unnamed

import android.widget.Button
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeCompletedActivity

/**
 * The upgrade-complete CMS reply: Done takes the server's label. An error only shows the
 * call-failed dialog.
 */
class UpgradeCompletedCallback(private val activity: UpgradeCompletedActivity) : SampleMemberUpgradeController.CompletedListener {
    override fun onError(errorResponse: ErrorResponse) {
        activity.appSettings.show(activity.context, ErrorInfo(errorResponse))
    }

    override fun onCompletedResult(result: CmsContent) {
        activity.findViewById<Button>(R.id.doneBtn).text = result.buttonText ?: ""
    }
}
