/*
 * Callable that sets the menu view model to Deactivating before asking its service to delete the
 * Plaid account, so observers see the state change first.
 */
package unnamed

class DeactivateAccountAction(private val viewModel: FuelGridMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.activationState.value = FuelGridMenuViewModel.Companion.ActivationState.Deactivating
        viewModel.deletePlaidAccountService.deletePlaidAccount()
    }
}
