/*
 * Pairs optional data with a loading, failure or success state.
 */
package unnamed

data class StateAware<T>(var state: State, var data: T? = null) {

    companion object {
        enum class State {
            LOADING, FAILURE, SUCCESS
        }
    }
}
