/*
 * Observes a list of flow steps and updates the registration fragment's header. While the flow
 * model reports an active flow, it shows the step and savings panels and fills badge, provider,
 * category and monthly amount from the flow model. When the flow is inactive, it hides both panels
 * and zeroes the container's margins.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.GalneVio.R
import com.galnevio.features.benefits.billshark.features.register.presentation.BsRegisterFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FlowStepObserver<T>(private val fragment: BsRegisterFragment) : Observer<T> {
	override fun onChanged(value: T) {
		@Suppress("UNCHECKED_CAST")
		val flowSteps = value as ArrayList<BsFlowModel.FlowTypes.FlowStep>
		if (fragment.viewModel.flowModel.flowActive) {
			val flowStep = flowSteps.lastOrNull()

			// The step number is the list size and the title comes from the last step, so three
			// steps show "3" with the third step's title.
			if (flowStep != null) {
				(fragment.findChildView<View>(R.id.textViewBillsharkFlowStepLabel) as TextView).text =
					fragment.getString(R.string.billshark_flow_step_title, flowSteps.size.toString(), fragment.getString(flowStep.stepTitleResource))

				// The non-null assertions throw if the fragment's layout lacks these included
				// views.
				fragment.findChildView<View>(R.id.include_billshark_flow_step)!!.show()
				fragment.findChildView<View>(R.id.include_billshark_savings_estimate)!!.show()

				val model = fragment.viewModel.flowModel

				(fragment.findChildView<View>(R.id.textViewBadgeFlowType) as TextView).text = model.serviceType?.label

				// With no biller set, the subheading keeps whatever text it already had.
				model.biller?.let {
					val savingsEstimateSubheadingTextView = fragment.findChildView<View>(R.id.textViewSavingsEstimateSubheading) as TextView
					savingsEstimateSubheadingTextView.text = it.savingsVerbiage
				}

				val billerInfo = model.billerInfo

				(fragment.findChildView<View>(R.id.textViewBillProviderValue) as TextView).text = billerInfo?.billerName

				(fragment.findChildView<View>(R.id.textViewServiceTypeValue) as TextView).text = billerInfo?.billerCategory

				(fragment.findChildView<View>(R.id.textViewCurrentBillAmountPerMonthValue) as TextView).text =
					billerInfo?.monthlyPayment?.let { fragment.getString(R.string.dollar_sign_and_value, it.toString()) } ?: ""
			} else {
				// An empty list during an active flow is reported to Crashlytics instead of
				// crashing, and the panels keep their previous state.
				val assertionError = AssertionError("Flow step was null")
				FirebaseCrashlytics.getInstance().recordException(assertionError)
			}
		} else {
			fragment.findChildView<View>(R.id.include_billshark_flow_step)!!.visibility = View.GONE
			fragment.findChildView<View>(R.id.include_billshark_savings_estimate)!!.visibility = View.GONE

			val container = fragment.findChildView<View>(R.id.relativeLayoutContainer) as RelativeLayout
			val lp = container.layoutParams as ViewGroup.MarginLayoutParams
			lp.setMargins(0, 0, 0, 0)
		}
	}

}
