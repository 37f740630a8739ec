package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new PlaidInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class PlaidProvider implements Provider<Object> {
    public final AppComponent owner;

    public PlaidProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PlaidInjectorFactory(null);
    }
}
