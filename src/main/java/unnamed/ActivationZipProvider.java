package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ActivationZipInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ActivationZipProvider implements Provider<Object> {
    public final AppComponent owner;

    public ActivationZipProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ActivationZipInjectorFactory(null);
    }
}
