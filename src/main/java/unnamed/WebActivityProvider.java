package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new WebActivityInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class WebActivityProvider implements Provider<Object> {
    public final AppComponent owner;

    public WebActivityProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new WebActivityInjectorFactory(null);
    }
}
