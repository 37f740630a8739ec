package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new GridMenuInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class GridMenuProvider implements Provider<Object> {
    public final AppComponent owner;

    public GridMenuProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new GridMenuInjectorFactory(null);
    }
}
