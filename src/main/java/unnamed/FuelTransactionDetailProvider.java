package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new FuelTransactionDetailInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class FuelTransactionDetailProvider implements Provider<Object> {
    public final AppComponent owner;

    public FuelTransactionDetailProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new FuelTransactionDetailInjectorFactory(null);
    }
}
