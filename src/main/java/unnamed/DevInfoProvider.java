package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new DevInfoInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class DevInfoProvider implements Provider<Object> {
    public final AppComponent owner;

    public DevInfoProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DevInfoInjectorFactory(null);
    }
}
