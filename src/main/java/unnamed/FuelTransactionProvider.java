package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new FuelTransactionInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class FuelTransactionProvider implements Provider<Object> {
    public final AppComponent owner;

    public FuelTransactionProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new FuelTransactionInjectorFactory(null);
    }
}
