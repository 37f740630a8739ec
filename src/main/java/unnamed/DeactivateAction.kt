package unnamed

import com.GalneVio.R

/**
 * Deactivating bill negotiation has no call of its own: it opens a support ticket asking for it,
 * as removing the default card does (RemovePaymentMethodTicket).
 */
class DeactivateAction(private val viewModel: BsServiceRequestsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigation.value = Resource(
            NavigateDownEvent(
                title = viewModel.cmsCache.supportTitle,
                dependencies = CreateServiceRequestDependencies(R.string.billshark_service_request_subject_deactivate),
                destinationId = R.id.nav_fragment_bs_create_support_ticket
            )
        )
    }
}
