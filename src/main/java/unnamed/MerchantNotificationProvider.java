package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new MerchantNotificationInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class MerchantNotificationProvider implements Provider<Object> {
    public final AppComponent owner;

    public MerchantNotificationProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MerchantNotificationInjectorFactory(null);
    }
}
