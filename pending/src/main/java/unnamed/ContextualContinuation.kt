package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that marks its context with [ContextKey] and restores a saved context
 * when it completes.
 */
class ContextualContinuation<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ResumableContinuation<T>(
    // Add the marker unless the context already carries it
    if (context[ContextKey] == null) context + ContextKey else context,
    uCont
) {
    var savedContext: CoroutineContext? = null
    var savedValue: Any? = null

    override fun completeWith(state: Any?) {
        // A saved context is restored once and then cleared, so a second completion does not
        // restore it again.
        val restoreContext = savedContext
        var scoped: ContextualContinuation<*>? = null
        if (restoreContext != null) {
            ContextUtils.restoreContext(restoreContext, savedValue)
            savedContext = null
            savedValue = null
        }
        val result = ResultUtils.recoverResult(state, delegate)
        val delegate = delegate
        val context = delegate.context
        val reusedValue = ContextUtils.updateContext(context, null)
        // UNDEFINED means nothing was updated, so no scoped continuation is entered and the
        // finally block restores directly.
        if (reusedValue !== ContextUtils.UNDEFINED) {
            scoped = ScopeUtils.enter(delegate, context, reusedValue)
        }
        try {
            this.delegate.resumeWith(result)
        } finally {
            // Restore unless a scoped continuation without a saved context is in place
            if (scoped == null || scoped.tryRelease())
                ContextUtils.restoreContext(context, reusedValue)
        }
    }

    // Clears the saved context; true if one was saved
    fun tryRelease(): Boolean {
        // Returning false tells completeWith that nothing was saved here, so it restores the
        // delegate's context itself.
        if (savedContext == null) return false
        savedContext = null
        savedValue = null
        return true
    }
}
