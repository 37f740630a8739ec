package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ChangePasswordInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ChangePasswordProvider implements Provider<Object> {
    public final AppComponent owner;

    public ChangePasswordProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ChangePasswordInjectorFactory(null);
    }
}
