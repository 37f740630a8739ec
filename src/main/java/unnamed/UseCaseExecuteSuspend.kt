/*
 * Suspends until job completes, then passes its possibly null result to onResult.
 */
package unnamed

import kotlinx.coroutines.Deferred

suspend fun <T1> useCaseExecuteSuspend(
        onResult: (t: T1?) -> Unit,
        job: Deferred<T1?>
    ) {
        val res = job.await()
        onResult.invoke(res)
    }
