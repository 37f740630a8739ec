/*
 * A second no-argument function object, also doing nothing and returning Unit.
 */
package unnamed

object EmptyUnitLambdaB : Function0<Unit> {
    override fun invoke() {
    }
}
