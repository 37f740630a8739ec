package unnamed;

/**
 * Each get() returns a new SubcomponentFactory tied to this outer component.
 */
public class SubcomponentFactoryProvider implements InstanceProvider<Object> {
    public final AppComponent outer;

    public SubcomponentFactoryProvider(AppComponent outer) {
        this.outer = outer;
    }

    @Override public Object get() {
        return outer.new SubcomponentFactory();
    }
}
