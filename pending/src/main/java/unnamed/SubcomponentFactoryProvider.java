/*
 * Each get call returns a new SubcomponentFactory inner instance bound to the AppComponent given
 * at construction, so no instance is shared between calls.
 */
package unnamed;

public class SubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponent outer;

    public SubcomponentFactoryProvider(AppComponent outer) {
        this.outer = outer;
    }

    @Override
    public Object get() {
        return outer.new SubcomponentFactory();
    }
}
