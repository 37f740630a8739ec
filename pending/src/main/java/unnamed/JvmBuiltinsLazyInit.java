/*
 * When invoked, runs the initializer stored in the owner's field f, then clears that field and
 * returns the result cast to yy1.b.
 */
package unnamed;

public final class JvmBuiltinsLazyInit extends et1 implements ur1 {
    public final yy1 owner;

    @Override
    public Object invoke() {
        ur1<yy1.b> initializer = this.owner.f;
        // Since f is cleared after use, a second invoke fails here unless something sets f again.
        if (initializer == null) {
            throw new AssertionError("JvmBuiltins instance has not been initialized properly");
        }
        Object value = initializer.invoke();
        yy1 owner = this.owner;
        yy1.b settings = (yy1.b) value;
        // the initializer is only run once
        owner.f = null;
        return settings;
    }

    public JvmBuiltinsLazyInit(yy1 owner) {
        super(0);
        this.owner = owner;
    }
}
