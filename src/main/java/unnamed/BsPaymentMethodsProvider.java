package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsPaymentMethodsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsPaymentMethodsProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsPaymentMethodsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsPaymentMethodsInjectorFactory(null);
    }
}
