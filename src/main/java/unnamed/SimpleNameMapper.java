package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Maps a class to a value built from its simple name, or null when the simple name is not accepted.
 */
public final class SimpleNameMapper extends Lambda implements Function1 {

    public static final SimpleNameMapper instance = new SimpleNameMapper();

    public SimpleNameMapper() {
        super(1);
    }

    /**
     * Expects a Class, and any other argument fails the cast. Returns null when je2.g rejects the
     * simple name.
     */
    @Override
    public Object invoke(Object o) {
        String simpleName = ((Class<?>) o).getSimpleName();
        if (!Name.isValidIdentifier(simpleName)) {
            simpleName = null;
        }
        return simpleName != null ? Name.identifier(simpleName) : null;
    }
}
