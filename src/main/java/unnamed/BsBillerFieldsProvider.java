package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsBillerFieldsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsBillerFieldsProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsBillerFieldsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsBillerFieldsInjectorFactory(null);
    }
}
