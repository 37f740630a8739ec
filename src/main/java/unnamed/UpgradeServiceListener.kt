/*
 * Handles the controller's form-configuration reply for UpgradeDetailsActivity. On success it
 * stores the configuration on the activity, shows or hides each form field and its label by the
 * field's enabled flag, and closes the loading dialog. On error it closes the dialog before
 * showing the error.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity
import unnamed.UpgradeSampleMemberFormConfiguration as MemberFormConfiguration

/**
 * The upgrade form's configuration: only the enabled fields show, the custom fields take the
 * server's labels, and Continue is enabled once the form is known.
 */
class UpgradeServiceListener(private val activity: UpgradeDetailsActivity) : SampleMemberUpgradeController.FormConfigurationListener {
    override fun onError(error: ErrorResponse) {
        activity.loadingDialog.dismiss()
        activity.dialogUtil.show(activity.context, ErrorInfo(error))
    }

    override fun onFormConfiguration(result: MemberFormConfiguration) {
        // The activity keeps the whole reply. Only visibility and labels are applied here.
        activity.formConfiguration = result
        showIfEnabled(R.id.socialField, result.ssn)
        showIfEnabled(R.id.debitField, result.debitCard)
        showIfEnabled(R.id.accountField, result.accountNumber)
        showIfEnabled(R.id.custom1Field, result.customField1)
        // Each custom field and its label share one flag, so a disabled custom field hides both.
        showIfEnabled(R.id.custom1TV, result.customField1)
        showIfEnabled(R.id.custom2Field, result.customField2)
        showIfEnabled(R.id.custom2TV, result.customField2)
        // A null name gives an empty label. The text is set even when the field is hidden.
        activity.findViewById<TextView>(R.id.custom1TV).text = result.customField1.name ?: ""
        activity.findViewById<TextView>(R.id.custom2TV).text = result.customField2.name ?: ""
        activity.findViewById<Button>(R.id.upgradeContinueBtn).isEnabled = true
        activity.loadingDialog.dismiss()
    }

    private fun showIfEnabled(viewId: Int, field: UpgradeFormConfig) {
        // GONE, not INVISIBLE, so hidden fields take no space in the layout.
        activity.findViewById<View>(viewId).visibility = if (field.enabled) View.VISIBLE else View.GONE
    }
}
