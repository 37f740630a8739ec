package unnamed

/**
 * Runs after a grid menu response has been handled.
 */
val MenuDoneAction: () -> Unit = {
}
