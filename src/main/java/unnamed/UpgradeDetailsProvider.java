package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new UpgradeDetailsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class UpgradeDetailsProvider implements Provider<Object> {
    public final AppComponent owner;

    public UpgradeDetailsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpgradeDetailsInjectorFactory(null);
    }
}
