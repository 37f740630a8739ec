package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsNegotiationCompleteInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsNegotiationCompleteProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsNegotiationCompleteProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsNegotiationCompleteInjectorFactory(null);
    }
}
