/*
 * A receiver of values that can suspend while taking each one.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    /**
     * Takes the caller's Continuation in the Kotlin coroutine manner; the Object result carries
     * what the suspend call returns.
     */
    Object emit(T t, Continuation<? super Unit> continuation);
}
