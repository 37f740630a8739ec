/*
 * Provider that builds a new AppComponent.PooledObject on every get call, passing null to its
 * constructor.
 */
package unnamed;

public class PooledObjectProvider implements go1<Object> {
    public final AppComponent outer;

    public PooledObjectProvider(AppComponent appComponent) {
        this.outer = appComponent;
    }

    @Override
    public Object get() {
        return this.outer.new PooledObject(null);
    }
}
