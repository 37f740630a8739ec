package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BadgesInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BadgesProvider implements Provider<Object> {
    public final AppComponent owner;

    public BadgesProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BadgesInjectorFactory(null);
    }
}
