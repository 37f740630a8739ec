package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new HotelsWebViewInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class HotelsWebViewProvider implements Provider<Object> {
    public final AppComponent owner;

    public HotelsWebViewProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new HotelsWebViewInjectorFactory(null);
    }
}
