package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ActivationPersonalInfoInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ActivationPersonalInfoProvider implements Provider<Object> {
    public final AppComponent owner;

    public ActivationPersonalInfoProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ActivationPersonalInfoInjectorFactory(null);
    }
}
