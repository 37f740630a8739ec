/*
 * Returns a new SubcomponentFactory of the held AppComponent, built with null, on every get.
 */
package unnamed;

public class ObjectProvider implements Provider<Object> {
    public final AppComponent registry;

    public ObjectProvider(AppComponent registry) {
        this.registry = registry;
    }

    @Override
    public Object get() {
        return registry.new SubcomponentFactory(null);
    }
}
