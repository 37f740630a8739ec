/*
 * Two ways to push a value: emit takes a Continuation and returns Object in the suspending-call
 * form, while offer returns nothing.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AsyncSink {
    Object emit(Object value, Continuation<? super Unit> continuation);

    void offer(Object value);
}
