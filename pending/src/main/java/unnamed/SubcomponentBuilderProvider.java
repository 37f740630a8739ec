/*
 * Creates a new SubcomponentBuilder bound to the given AppComponent on every get call.
 */
package unnamed;

public class SubcomponentBuilderProvider implements InstanceProvider<Object> {
    public final AppComponent outer;

    public SubcomponentBuilderProvider(AppComponent outer) {
        this.outer = outer;
    }

    @Override public Object get() {
        return outer.new SubcomponentBuilder();
    }
}
