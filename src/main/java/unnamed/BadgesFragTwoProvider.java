package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BadgesFragTwoInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BadgesFragTwoProvider implements Provider<Object> {
    public final AppComponent owner;

    public BadgesFragTwoProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BadgesFragTwoInjectorFactory(null);
    }
}
