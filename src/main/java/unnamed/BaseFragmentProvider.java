package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BaseFragmentInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BaseFragmentProvider implements Provider<Object> {
    public final AppComponent owner;

    public BaseFragmentProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BaseFragmentInjectorFactory(null);
    }
}
