/*
 * Marks the view model as fetching, then cancels its current service request, passing an empty id
 * when none is loaded.
 */
package unnamed

class CancelServiceRequestAction(private val viewModel: ServiceRequestViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.processingState.value = ServiceRequestViewModel.ProcessingState.ProcessingRequest.Fetching
		viewModel.cancelService.cancelBsServiceRequests(viewModel.serviceRequest.value?.serviceRequestId ?: "")
	}
}
