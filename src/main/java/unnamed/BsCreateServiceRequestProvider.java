package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsCreateServiceRequestInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsCreateServiceRequestProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsCreateServiceRequestProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsCreateServiceRequestInjectorFactory(null);
    }
}
