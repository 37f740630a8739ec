package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BsRegisterInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BsRegisterProvider implements Provider<Object> {
    public final AppComponent owner;

    public BsRegisterProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BsRegisterInjectorFactory(null);
    }
}
