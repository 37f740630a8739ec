package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ForgotPasswordInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ForgotPasswordProvider implements Provider<Object> {
    public final AppComponent owner;

    public ForgotPasswordProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ForgotPasswordInjectorFactory(null);
    }
}
