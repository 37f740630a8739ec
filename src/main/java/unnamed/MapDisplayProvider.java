package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new MapDisplayInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class MapDisplayProvider implements Provider<Object> {
    public final AppComponent owner;

    public MapDisplayProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MapDisplayInjectorFactory(null);
    }
}
