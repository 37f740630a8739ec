package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new FuelGridMenuInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class FuelGridMenuProvider implements Provider<Object> {
    public final AppComponent owner;

    public FuelGridMenuProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new FuelGridMenuInjectorFactory(null);
    }
}
