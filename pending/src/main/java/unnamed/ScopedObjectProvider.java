/*
 * Provider that returns a fresh AppComponent.ScopedObject each time get is called, always with a
 * null constructor argument.
 */
package unnamed;

public class ScopedObjectProvider implements go1<Object> {
    public final AppComponent outer;

    public ScopedObjectProvider(AppComponent appComponent) {
        this.outer = appComponent;
    }

    @Override
    public Object get() {
        return this.outer.new ScopedObject(null);
    }
}
