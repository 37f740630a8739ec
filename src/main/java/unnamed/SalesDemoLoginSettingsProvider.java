package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new SalesDemoLoginSettingsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class SalesDemoLoginSettingsProvider implements Provider<Object> {
    public final AppComponent owner;

    public SalesDemoLoginSettingsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SalesDemoLoginSettingsInjectorFactory(null);
    }
}
