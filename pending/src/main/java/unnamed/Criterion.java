package unnamed;

public abstract class Criterion {

    public abstract p12 getSource();

    public abstract String getName();

    /**
     * Decides whether this criterion holds for the element within its owner and context.
     */
    public abstract boolean matches(gj2 context, zz1 element,
            vz1 owner);

    public abstract Criterion negate();

    @Override
    public final String toString() {
        // The printed form comes entirely from the source's b().
        return getSource().b();
    }
}
