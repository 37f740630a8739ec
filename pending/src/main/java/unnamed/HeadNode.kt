package unnamed

/**
 * The head always stays in the list: remove() throws and isRemovable() reports false.
 */
internal open class HeadNode : LinkedListNode() {
    final override fun remove(): Boolean =
        error("head cannot be removed")

    override fun isRemovable(): Boolean =
        false
}
