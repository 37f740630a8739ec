/*
 * A shared () -> Unit instance that does nothing when invoked.
 */
package unnamed

internal object UnitFunction : () -> Unit {
    override fun invoke() {}
}
