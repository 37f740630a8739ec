package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsNegotiateBillInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsNegotiateBillProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsNegotiateBillProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsNegotiateBillInjectorFactory(null);
    }
}
