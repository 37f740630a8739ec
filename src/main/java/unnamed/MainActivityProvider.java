package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new MainActivityInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class MainActivityProvider implements Provider<Object> {
    public final AppComponent owner;

    public MainActivityProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MainActivityInjectorFactory(null);
    }
}
