/*
 * Coroutine scope that holds the context it is given, returns it unchanged and prints it as
 * CoroutineScope(coroutineContext=...).
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class SimpleCoroutineScope implements CoroutineScope {
    public final CoroutineContext context;

    public SimpleCoroutineScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        // For example, a context whose string form is X prints as
        // CoroutineScope(coroutineContext=X).
        StringBuilder stringBuilder = new StringBuilder("CoroutineScope(coroutineContext=");
        stringBuilder.append(context);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
