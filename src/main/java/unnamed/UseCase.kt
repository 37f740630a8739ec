package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One job of the domain layer: [run] does the work off the main thread and [execute] hands its
 * result to [onResult] on the scope's thread.
 */
abstract class UseCase<Type, Params> {

    abstract suspend fun run(params: Params?): Type

    fun execute(scope: CoroutineScope, params: Params?, onResult: (Type) -> Unit) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { run(params) }
            onResult(result)
        }
    }

    /** For use cases that take no parameters. */
    class NoParams
}
