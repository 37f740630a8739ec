/*
 * Wraps any value in a StateAware marked SUCCESS, leaving the value unchanged.
 */
package unnamed

class SuccessStateMapper<T> (private val handler: NetworkStateHandler) : Function1<T, StateAware<T>> {
    override fun invoke(data: T): StateAware<T> {
        return StateAware(
            StateAware.Companion.State.SUCCESS,
            data
        )
    }

}
