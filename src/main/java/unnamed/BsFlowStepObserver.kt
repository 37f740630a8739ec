/*
 * Refreshes a payment-method fragment's flow-step and savings-estimate panels each time the
 * observed list of flow steps changes. When the view model's flow is active, the last step in the
 * list is taken as the current one. Its title and the list size fill the step label, and the flow
 * model's service type, biller and biller info fill the estimate panel. An inactive flow hides
 * both panels and zeroes the container's margins.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import unnamed.BsFlowModel as FlowModel
import com.GalneVio.R
import com.galnevio.features.benefits.billshark.features.negotiation.features.payment.BsCheckoutPaymentMethodFragment

class BsFlowStepObserver (
    val fragment: BsCheckoutPaymentMethodFragment) : Observer<ArrayList<FlowModel.FlowTypes.FlowStep>> {
    override fun onChanged(t: ArrayList<FlowModel.FlowTypes.FlowStep>?) {
        val flowSteps = t;
        if (fragment.viewModel.flow.flowActive) {
            // With three steps, the label format receives "3" and the third step's title; an empty
            // list gives no active step, so only the label is cleared.
            val activeStep = flowSteps!!.lastOrNull();
            if (activeStep !== null) {
                (fragment.findViewById(R.id.textViewBillsharkFlowStepLabel) as TextView).text = fragment.getString(R.string.billshark_flow_step_title, flowSteps.size.toString(), fragment.getString(activeStep.stepTitleResource));
                /**
                 * Make sure both panels are shown.
                 */
                fragment.findViewById(R.id.include_billshark_flow_step).show()
                fragment.findViewById(R.id.include_billshark_savings_estimate).show()
                val flowModel = fragment.viewModel.flow;
                (fragment.findViewById(R.id.textViewBadgeFlowType) as TextView).text = flowModel.serviceType?.label;
                // When no biller is set, the subheading keeps its previous text, while the other
                // fields are set to null or an empty string.
                flowModel.biller?.let {
                    (fragment.findViewById(R.id.textViewSavingsEstimateSubheading) as TextView).text = it.savingsVerbiage;
                }
                (fragment.findViewById(R.id.textViewBillProviderValue) as TextView).text = flowModel.billerInfo?.billerName;
                (fragment.findViewById(R.id.textViewServiceTypeValue) as TextView).text = flowModel.billerInfo?.billerCategory;
                (fragment.findViewById(R.id.textViewCurrentBillAmountPerMonthValue) as TextView).text = flowModel.billerInfo?.monthlyPayment?.let { fragment.getString(R.string.dollar_sign_and_value, it.toString()) } ?: "";
            }
            else {
                (fragment.findViewById(R.id.textViewBillsharkFlowStepLabel) as TextView).text = "";
            }
        }
        else {
            /**
             * Hide both panels while the flow is inactive.
             */
            fragment.findViewById(R.id.include_billshark_flow_step).visibility = View.GONE;
            fragment.findViewById(R.id.include_billshark_savings_estimate).visibility = View.GONE;

            /**
             * Drop the margins of the relative layout container.
             */
            val relativeLayoutParams = (fragment.findViewById(
                R.id.relativeLayoutContainer) as RelativeLayout).
            layoutParams as ViewGroup.MarginLayoutParams;
            // Margins are cleared only on the inactive path, and the active path does not restore
            // them.
            relativeLayoutParams.setMargins(0, 0, 0, 0);
        }
    }
}
