package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsServiceRequestDetailsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsServiceRequestDetailsProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsServiceRequestDetailsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsServiceRequestDetailsInjectorFactory(null);
    }
}
