package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new BillsharkGridMenuInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class BillsharkGridMenuProvider implements Provider<Object> {
    public final AppComponent owner;

    public BillsharkGridMenuProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new BillsharkGridMenuInjectorFactory(null);
    }
}
