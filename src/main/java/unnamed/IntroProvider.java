package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new IntroInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class IntroProvider implements Provider<Object> {
    public final AppComponent owner;

    public IntroProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new IntroInjectorFactory(null);
    }
}
