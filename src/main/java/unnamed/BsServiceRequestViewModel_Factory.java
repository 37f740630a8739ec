/*
 * Supplies BsServiceRequestViewModel instances from three providers. Each get() asks the
 * navigation tile factory, the service-requests client and the CMS cache provider once each, and
 * passes their values in that order to the constructor.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsServiceRequestViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsServiceRequestViewModel_Factory implements Provider<BsServiceRequestViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsServiceRequestsService> bsServiceRequestsServiceProvider;
    public final Provider<CmsCache> cmsCacheProvider;

    public BsServiceRequestViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsServiceRequestsService> bsServiceRequestsServiceProvider, Provider<CmsCache> cmsCacheProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsServiceRequestsServiceProvider = bsServiceRequestsServiceProvider;
        this.cmsCacheProvider = cmsCacheProvider;
    }

    @Override
    public BsServiceRequestViewModel get() {
        // The argument order must match the view model's constructor; all three types differ, so a
        // mismatch fails to compile.
        return new BsServiceRequestViewModel(menuUtilProvider.get(), bsServiceRequestsServiceProvider.get(), cmsCacheProvider.get());
    }
}
