package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new UpgradeCompletedInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class UpgradeCompletedProvider implements Provider<Object> {
    public final AppComponent owner;

    public UpgradeCompletedProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpgradeCompletedInjectorFactory(null);
    }
}
