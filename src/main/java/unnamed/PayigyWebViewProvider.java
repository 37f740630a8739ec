package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new PayigyWebViewInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class PayigyWebViewProvider implements Provider<Object> {
    public final AppComponent owner;

    public PayigyWebViewProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PayigyWebViewInjectorFactory(null);
    }
}
