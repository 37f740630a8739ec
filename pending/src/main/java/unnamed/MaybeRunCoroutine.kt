/*
 * Gets a scope from tf using owner.c and this coroutine's context, passes it to owner.d, then
 * calls owner.g.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.maybeRun(
    owner: BlockRunner<T>
) {
    val scope = tf(owner.c, coroutineContext)
    owner.d(scope)
    owner.g()
}
