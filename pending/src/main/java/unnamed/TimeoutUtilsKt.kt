/*
 * Runs a suspending block under a time limit and returns null when the limit is zero or negative,
 * or when this call's own timeout fires. withTimeout wraps the caller's continuation in a
 * TimeoutCoroutine and passes it to runCoroutine. runCoroutine registers the timeout, starts the
 * block in place and turns the outcome into a value, the suspended marker or a thrown exception.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {

    // A zero or negative limit returns null at once, and the block never runs.
    if (timeMillis <= 0L) {
        return null
    }

    // The coroutine is kept outside the lambda so that the catch below can tell this call's
    // timeout apart from an outer one.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runCoroutine(timeoutCoroutine, block)
        }
    } catch (e: rv2) {
        // Only the timeout of this very call turns into null
        if (e.a !== coroutine) {
            throw e
        }
        return null
    }

}

fun <U, T : U> runCoroutine(coroutine: TimeoutCoroutine<U, in T>, block: suspend CoroutineScope.() -> T): Any? {
    val timeoutDisposable = BigDecimalUtils.V0(coroutine.d.context).A(coroutine.e, coroutine, coroutine.b).run {
        du2(this)
    }
    coroutine.m(false, true, timeoutDisposable)
    coroutine.Z()

    val result = try {
        // The block starts on the current thread without dispatch, with the coroutine as both
        // receiver and completion.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped in gt2, so it goes through the same completion path as a
        // failed result.
        gt2(e)
    }

    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    return when (val completedResult = coroutine.I(result)) {
        av2.b -> {
            COROUTINE_SUSPENDED
        }
        is gt2 -> {

            val throwable = completedResult.a

            if (throwable is rv2)
                // When the failure is this coroutine's own rv2, the block's own result wins: its
                // exception is rethrown if it failed, or otherwise it is returned as is.
                if (throwable.a == coroutine) {

                    if (result is gt2) {
                        throw result.a
                    } else {
                        result
                    }

                } else {
                    throw completedResult.a
                }
            else {
                throw completedResult.a
            }
        }
        else -> {
            // Any other completion state is unwrapped through av2.a before it is returned.
            av2.a(completedResult)
        }

    }
}
