package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new HomeInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class HomeProvider implements Provider<Object> {
    public final AppComponent owner;

    public HomeProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new HomeInjectorFactory(null);
    }
}
