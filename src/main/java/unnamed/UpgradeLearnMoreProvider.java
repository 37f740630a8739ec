package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new UpgradeLearnMoreInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class UpgradeLearnMoreProvider implements Provider<Object> {
    public final AppComponent owner;

    public UpgradeLearnMoreProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpgradeLearnMoreInjectorFactory(null);
    }
}
