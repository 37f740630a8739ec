package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ProviderListInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ProviderListProvider implements Provider<Object> {
    public final AppComponent owner;

    public ProviderListProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ProviderListInjectorFactory(null);
    }
}
