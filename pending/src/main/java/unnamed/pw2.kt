package unnamed

/**
 * Forwards the optional undelivered-element callback to bw2 unchanged.
 */
internal open class pw2<E>(onUndeliveredElement: fs1<E, dp1>?) :
    bw2<E>(onUndeliveredElement) {
    // Each of these checks always answers true.
    final override fun j(): Boolean = true
    final override fun k(): Boolean = true
    final override fun q(): Boolean = true
    final override fun r(): Boolean = true
}
