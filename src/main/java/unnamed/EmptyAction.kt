/*
 * A function object that does nothing, usable wherever a no-argument callback is expected.
 */
package unnamed

object EmptyAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() = Unit
}
