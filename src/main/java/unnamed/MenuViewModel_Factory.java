/*
 * Builds a new MenuViewModel on every get() from its single NavMenuTileFactory provider; nothing
 * is cached.
 */
package unnamed;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Provider {
    public final Provider<NavMenuTileFactory> provider;

    public MenuViewModel_Factory(Provider<NavMenuTileFactory> wrapped) {
        this.provider = wrapped;
    }

    @Override
    public Object get() {
        return new MenuViewModel(provider.get());
    }
}
