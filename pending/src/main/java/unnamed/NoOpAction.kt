/*
 * Shared callable that does nothing when invoked and returns immediately.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() {
        return
    }
}
