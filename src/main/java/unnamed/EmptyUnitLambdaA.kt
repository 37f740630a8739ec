/*
 * A no-argument function object that does nothing and returns Unit.
 */
package unnamed

object EmptyUnitLambdaA : Function0<Unit> {
    override fun invoke() {
    }
}
