/*
 * Shared singleton callback whose invoke does nothing when a Function0 is required.
 */
package unnamed

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
