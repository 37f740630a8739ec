package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new MerchantListInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class MerchantListProvider implements Provider<Object> {
    public final AppComponent owner;

    public MerchantListProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MerchantListInjectorFactory(null);
    }
}
