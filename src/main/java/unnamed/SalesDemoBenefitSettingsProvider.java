package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new SalesDemoBenefitSettingsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class SalesDemoBenefitSettingsProvider implements Provider<Object> {
    public final AppComponent owner;

    public SalesDemoBenefitSettingsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SalesDemoBenefitSettingsInjectorFactory(null);
    }
}
