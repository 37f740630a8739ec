package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new UpgradeInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class UpgradeProvider implements Provider<Object> {
    public final AppComponent owner;

    public UpgradeProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpgradeInjectorFactory(null);
    }
}
