/*
 * Overrides s so that it returns whatever l reports for the same cause.
 */
package unnamed

private class CancellationHandlingCoroutine<T>(
    context: wq1,
    uCont: uq1<T>
) : ly2<T>(context, uCont) {
    override fun s(cause: Throwable): Boolean = l(cause)
}
