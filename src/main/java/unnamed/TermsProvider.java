package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new TermsInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class TermsProvider implements Provider<Object> {
    public final AppComponent owner;

    public TermsProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new TermsInjectorFactory(null);
    }
}
