@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed
import kotlinx.coroutines.internal.LockFreeLinkedListNode as LinkedListNode

/**
 * The head always stays in the list: remove() throws and isRemovable() reports false.
 */
internal open class HeadNode : LinkedListNode() {
    final override fun remove(): Boolean =
        error("head cannot be removed")

    override val isRemoved: Boolean get() =
        false
}
