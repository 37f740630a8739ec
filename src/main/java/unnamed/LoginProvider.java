package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new LoginInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class LoginProvider implements Provider<Object> {
    public final AppComponent owner;

    public LoginProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new LoginInjectorFactory(null);
    }
}
