package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new WebViewInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class WebViewProvider implements Provider<Object> {
    public final AppComponent owner;

    public WebViewProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new WebViewInjectorFactory(null);
    }
}
