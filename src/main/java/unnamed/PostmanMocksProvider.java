package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new PostmanMocksInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class PostmanMocksProvider implements Provider<Object> {
    public final AppComponent owner;

    public PostmanMocksProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PostmanMocksInjectorFactory(null);
    }
}
