/*
 * When invoked, posts a navigation event to the view model. The event opens the
 * create-support-ticket screen, titled from the CMS cache, with the remove-payment-method subject
 * preset.
 */
package unnamed

import com.GalneVio.R

class RemovePaymentMethodTicket(private val viewModel: BsPaymentsViewModel) : () -> Unit {
    override fun invoke() {
            viewModel.navigationResult.value = Resource(
                NavigateDownEvent(
                    title = viewModel.cmsCache.supportTitle,
                    dependencies = CreateServiceRequestDependencies(R.string.billshark_service_request_subject_remove_payment_method),
                    destinationId = R.id.nav_fragment_bs_create_support_ticket
                )
            )
    }
}
