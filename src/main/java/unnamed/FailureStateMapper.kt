package unnamed

/**
 * Turns any failure into a FAILURE state with no data.
 */
class FailureStateMapper<T>(private val handler: NetworkStateHandler) : Function1<Failure, StateAware<T>> {
    override fun invoke(failure: Failure): StateAware<T> = StateAware(StateAware.Companion.State.FAILURE)
}
