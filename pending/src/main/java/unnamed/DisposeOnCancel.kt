/*
 * Disposes the wrapped handle when either cancellation callback, invoke or onCancellation, fires.
 */
package unnamed

private class DisposeOnCancel(private val handle: DisposeHandle) : CancelHandler() {

    public override fun invoke(cause: Throwable?) {
        handle.dispose()
    }

    override fun onCancellation(cause: Throwable?) {
        handle.dispose()
    }
}
