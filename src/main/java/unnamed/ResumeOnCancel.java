/*
 * Function object that binds an onCancellation handler to one taken value and the CoroutineContext
 * it belongs to. It is built with all three and then invoked with an argument it ignores. Failures
 * from the handler are caught by the kotlinx helper and handed to the context's exception handling
 * rather than propagating to the caller.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.Unit;

public final class ResumeOnCancel extends Lambda implements Function1 {
    public final Function1 $onCancellation;
    public final Object $takenState;
    public final CoroutineContext $it;

    public ResumeOnCancel(Function1 onCancellation, Object takenState, CoroutineContext context) {
        super(1);
        this.$onCancellation = onCancellation;
        this.$takenState = takenState;
        this.$it = context;
    }

    /**
     * Runs the cancellation handler on the taken state; a non-null result is passed with the
     * context to CoroutineExceptionHandlerKt.handleCoroutineException instead of being thrown.
     */
    @Override
    public Object invoke(Object o) {
        // Passing null means there is no earlier undelivered-element exception to attach a new
        // failure to.
        UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(this.$onCancellation, this.$takenState, null);
        if (exception != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(this.$it, exception);
        }
        return Unit.INSTANCE;
    }
}
