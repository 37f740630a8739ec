package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsCheckoutPaymentMethodInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsCheckoutPaymentMethodProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsCheckoutPaymentMethodProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsCheckoutPaymentMethodInjectorFactory(null);
    }
}
