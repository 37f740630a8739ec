package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new AppSettingsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class AppSettingsProvider implements Provider<Object> {
    public final AppComponent owner;

    public AppSettingsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new AppSettingsInjectorFactory(null);
    }
}
