package unnamed;

public final class NotInstanceFilter extends et1 implements fs1 {
    public static final NotInstanceFilter INSTANCE = new NotInstanceFilter();

    public NotInstanceFilter() {
        super(1);
    }

    /**
     * True for any vz1 that is not a uz1; input that is not a vz1 fails the cast.
     */
    @Override
    public Object invoke(Object o) {
        vz1 declaration = (vz1) o;
        return !(declaration instanceof uz1);
    }
}
