/*
 * Relays each badge load result into the view model's badgesLiveData.
 */
package unnamed

class BadgesResultHandler(private val viewModel: BadgesViewModel) : (StateAware<List<Badge>>) -> Unit {
        override fun invoke(it: StateAware<List<Badge>>) {
            // Only ordinal 2 carries data; a null list becomes empty before handleBadgesList runs.
            if(it.state.ordinal != 2) {
                viewModel.badgesLiveData.setValue(StateAware(it.state))
            }
            else {
                viewModel.badgesLiveData.setValue(StateAware(it.state, viewModel.handleBadgesList(it.data?: listOf())))
            }
        }
    }
