package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BenefitWebViewInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BenefitWebViewProvider implements Provider<Object> {
    public final AppComponent owner;

    public BenefitWebViewProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BenefitWebViewInjectorFactory(null);
    }
}
