package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new CustomTileWebViewInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class CustomTileWebViewProvider implements Provider<Object> {
    public final AppComponent owner;

    public CustomTileWebViewProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new CustomTileWebViewInjectorFactory(null);
    }
}
