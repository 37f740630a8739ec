package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BadgesFragInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BadgesFragProvider implements Provider<Object> {
    public final AppComponent owner;

    public BadgesFragProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BadgesFragInjectorFactory(null);
    }
}
