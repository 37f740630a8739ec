package unnamed;

public final class AnonymousClassFilter extends et1 implements fs1 {
    public static final AnonymousClassFilter instance = new AnonymousClassFilter();

    @Override
    public final Object invoke(Object value) {
        // Returns true for an empty simple name, which Class.getSimpleName gives for anonymous
        // classes.
        String simpleName = ((Class) value).getSimpleName();
        ct1.e(simpleName, "it.simpleName");
        return simpleName.length() == 0;
    }

    public AnonymousClassFilter() {
        super(1);
    }
}
