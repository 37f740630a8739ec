/*
 * A shared callback whose invocation does nothing, for places requiring a no-argument action.
 */
package unnamed

object NoopAction:() -> Unit {
    override fun invoke() {

    }
}
