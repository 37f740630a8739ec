/*
 * Serves as the sentinel head of a lock-free linked list: it always reports that it is not
 * removed, and trying to remove it throws IllegalStateException.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal open class HeadNode : LockFreeLinkedListNode() {
    final override fun remove(): Boolean =
        error("head cannot be removed")

    override val isRemoved: Boolean get() =
        false
}
