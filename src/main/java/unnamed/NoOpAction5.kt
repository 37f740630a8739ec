package unnamed

/**
 * A predefined no-op action: a single instance of `() -> Unit`.
 */
val NoOpAction: () -> Unit = {}
