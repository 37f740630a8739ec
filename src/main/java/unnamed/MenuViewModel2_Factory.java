package unnamed;

import javax.inject.Provider;

/**
 * Builds a new MenuViewModel2 from the current values of its providers on every get(); nothing is cached here.
 */
public final class MenuViewModel2_Factory implements Provider<MenuViewModel2> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<CmsCache> cmsCacheProvider;

    public MenuViewModel2_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<CmsCache> cmsCacheProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.cmsCacheProvider = cmsCacheProvider;
    }

    @Override
    public MenuViewModel2 get() {
        return new MenuViewModel2(menuUtilProvider.get(), bsFlowModelProvider.get(), cmsCacheProvider.get());
    }
}
