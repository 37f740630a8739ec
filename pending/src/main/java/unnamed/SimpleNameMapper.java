package unnamed;

/**
 * Maps a class to a value built from its simple name, or null when the simple name is not accepted.
 */
public final class SimpleNameMapper extends et1 implements fs1 {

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
        if (!je2.g(simpleName)) {
            simpleName = null;
        }
        return simpleName != null ? je2.f(simpleName) : null;
    }
}
