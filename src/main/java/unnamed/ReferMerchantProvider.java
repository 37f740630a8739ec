package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ReferMerchantInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ReferMerchantProvider implements Provider<Object> {
    public final AppComponent owner;

    public ReferMerchantProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ReferMerchantInjectorFactory(null);
    }
}
