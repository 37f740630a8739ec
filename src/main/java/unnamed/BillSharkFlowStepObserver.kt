/*
 * Updates the biller fields screen of the given fragment each time the observed step list changes.
 * When the fragment's flow model is active and the list has a last step, it fills and shows the
 * step label, step and savings containers, and the biller details. With an empty list it only
 * blanks the label. When the flow is inactive it hides both containers and zeroes the scroll
 * container's margins. Every view is looked up again through requireView, so this must only run
 * while the fragment has a view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.GalneVio.R
import unnamed.BsFlowModel.FlowTypes.FlowStep
import com.galnevio.features.benefits.billshark.features.negotiation.features.biller.fields.presentation.BsBillerFieldsFragment

class BillSharkFlowStepObserver<T>(
    val fragment: BsBillerFieldsFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // The value is treated as the list of steps taken so far, so its size is the current step
        // number.
        val flowModel = value as ArrayList<*>
        if (fragment.viewModel.flowModel.flowActive) {
            // The last entry is the current step; an empty list gives null and falls to the else
            // branch.
            val flowStep = flowModel.lastOrNull() as FlowStep?
            if (flowStep != null) { // If we have a step, we’re mid-flow
                // The label is built from the step count and the step's title string; for example,
                // three steps gives step number "3" before the third step's title.
                fragment.requireView().findViewById<TextView>(R.id.textViewBillsharkFlowStepLabel).text = fragment.getString(
                    R.string.billshark_flow_step_title,
                    flowModel.size.toString(),
                    fragment.getString(flowStep.stepTitleResource)
                )
                fragment.requireView().findViewById<View>(R.id.include_billshark_flow_step).show()
                // Show the savings estimate container
                fragment.requireView().findViewById<View>(R.id.include_billshark_savings_estimate).show()
                val flowModelViewModel = fragment.viewModel.flowModel
                fragment.requireView().findViewById<TextView>(R.id.textViewBadgeFlowType).text =
                    flowModelViewModel.serviceType?.label
                // The subheading keeps its previous text when no biller is set.
                flowModelViewModel.biller?.let { biller ->
                    fragment.requireView().findViewById<TextView>(R.id.textViewSavingsEstimateSubheading).text =
                        biller.savingsVerbiage
                }
                fragment.requireView().findViewById<TextView>(R.id.textViewBillProviderValue).text =
                    flowModelViewModel.billerInfo?.billerName
                fragment.requireView().findViewById<TextView>(R.id.textViewServiceTypeValue).text =
                    flowModelViewModel.billerInfo?.billerCategory
                // A missing payment sets the text to null, which clears the field; otherwise the
                // dollar-sign string wraps the value, so 45.0 becomes that string with "45.0".
                fragment.requireView().findViewById<TextView>(R.id.textViewCurrentBillAmountPerMonthValue).text =
                    flowModelViewModel.billerInfo?.monthlyPayment?.let { monthlyPayment ->
                        fragment.getString(
                            R.string.dollar_sign_and_value,
                            monthlyPayment.toString()
                        )
                    }
            } else {
                // Otherwise, clear out the flow step tracker
                fragment.requireView().findViewById<TextView>(R.id.textViewBillsharkFlowStepLabel).text =
                    ""
            }
        } else {
            // Not part of the flow — hide containers
            fragment.requireView().findViewById<View>(R.id.include_billshark_flow_step).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.include_billshark_savings_estimate).visibility = View.GONE
            // The container's layout params must be MarginLayoutParams, or the cast throws.
            val scrollContainer =
                fragment.requireView().findViewById<RelativeLayout>(R.id.relativeLayoutContainer)
            val scrollContainerParams =
                scrollContainer.layoutParams as ViewGroup.MarginLayoutParams
            scrollContainerParams.setMargins(
                0,
                0,
                0,
                0
            )
        }
    }
}
