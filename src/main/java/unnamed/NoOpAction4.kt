package unnamed

/**
 * Action that does nothing.
 */
object NoOpAction4 : () -> Unit
{
    // Shared stateless instance for callers that need a callback but no action.
    override fun invoke() {}
}
