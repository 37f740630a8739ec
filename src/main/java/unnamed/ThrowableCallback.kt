/*
 * Lock-free list node that can be invoked with a Throwable and adds an onFailure hook. The file
 * opts in because the node class is internal coroutines API.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class ThrowableCallback : LockFreeLinkedListNode(), Function1<Throwable, Unit> {
    abstract fun onFailure(cause: Throwable?)
}
