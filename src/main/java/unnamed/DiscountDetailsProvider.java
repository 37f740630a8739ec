package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new DiscountDetailsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class DiscountDetailsProvider implements Provider<Object> {
    public final AppComponent owner;

    public DiscountDetailsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DiscountDetailsInjectorFactory(null);
    }
}
