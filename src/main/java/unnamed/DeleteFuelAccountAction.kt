/*
 * Invoking it deletes the fuel account through the view model's service.
 */
package unnamed

class DeleteFuelAccountAction (private val viewModel : FuelGridMenuViewModel): () -> Unit {

    override operator fun invoke() {
        viewModel.deleteFuelAccountService.deleteFuelAccount()
    }
}
