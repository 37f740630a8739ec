package unnamed

/**
 * Runs when the grid menu call fails.
 */
val MenuErrorAction: () -> Unit = {
}
