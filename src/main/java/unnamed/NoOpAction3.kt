/*
 * Singleton callable whose invoke does nothing, usable wherever a () -> Unit is expected.
 */
package unnamed

object NoOpAction3: ()-> Unit {
    override fun invoke() {}
}
