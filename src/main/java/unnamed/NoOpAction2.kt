/*
 * No-argument action that does nothing, usable as a failure handler.
 */
package unnamed

object FuelNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
