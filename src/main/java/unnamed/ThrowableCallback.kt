@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed
import kotlinx.coroutines.internal.LockFreeLinkedListNode as ey2

/**
 * Callers may pass null to onFailure when there is no Throwable.
 */
abstract class ThrowableCallback : ey2(), Function1<Throwable, Unit> {
    abstract fun onFailure(cause: Throwable?)
}
