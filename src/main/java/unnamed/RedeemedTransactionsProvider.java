package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new RedeemedTransactionsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class RedeemedTransactionsProvider implements Provider<Object> {
    public final AppComponent owner;

    public RedeemedTransactionsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new RedeemedTransactionsInjectorFactory(null);
    }
}
