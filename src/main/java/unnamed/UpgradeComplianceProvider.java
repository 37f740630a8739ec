package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new UpgradeComplianceInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class UpgradeComplianceProvider implements Provider<Object> {
    public final AppComponent owner;

    public UpgradeComplianceProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpgradeComplianceInjectorFactory(null);
    }
}
