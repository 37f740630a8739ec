package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new EarnedTransactionsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class EarnedTransactionsProvider implements Provider<Object> {
    public final AppComponent owner;

    public EarnedTransactionsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EarnedTransactionsInjectorFactory(null);
    }
}
