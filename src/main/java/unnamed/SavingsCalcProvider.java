package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new SavingsCalcInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class SavingsCalcProvider implements Provider<Object> {
    public final AppComponent owner;

    public SavingsCalcProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SavingsCalcInjectorFactory(null);
    }
}
