/*
 * After waiting the runner's timeout, cancels and clears its job only if its live data still has
 * no active observers.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun cancelBlockCoroutine(liveData: BlockRunner) {
    delay(liveData.timeoutMillis)
    if (!liveData.liveData.hasActiveObservers()) {
        liveData.cancellationJob?.cancel()
        liveData.cancellationJob = null
    }
}
