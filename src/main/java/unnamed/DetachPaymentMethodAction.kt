/*
 * Sets the payments load state to UpdatingPaymentMethod, then asks the view model's detach service
 * to remove the given token.
 */
package unnamed

class DetachPaymentMethodAction(
    private val viewModel: BsPaymentsViewModel,
    private val tokenId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.loadState.value = BsPaymentsViewModel.PaymentsStates.LoadState.UpdatingPaymentMethod
        viewModel.detachBsPaymentService.detachBsPayment(tokenId)
    }
}
