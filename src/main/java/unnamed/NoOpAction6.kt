/*
 * A singleton Function0<Unit> whose invoke does nothing, for callers that need a no-op callback.
 */
package unnamed

internal object NoOpAction6 : Function0<Unit> {
    override fun invoke() {}
}
