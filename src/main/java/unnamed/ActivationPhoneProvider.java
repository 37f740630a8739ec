package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ActivationPhoneInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ActivationPhoneProvider implements Provider<Object> {
    public final AppComponent owner;

    public ActivationPhoneProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ActivationPhoneInjectorFactory(null);
    }
}
