package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsServiceRequestsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsServiceRequestsProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsServiceRequestsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsServiceRequestsInjectorFactory(null);
    }
}
