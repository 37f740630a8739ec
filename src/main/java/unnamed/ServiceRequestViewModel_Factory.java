/*
 * Builds a ServiceRequestViewModel from four providers at every get(). The view model sets itself
 * as listener on the stage-details and cancel services it is given, so whether those services are
 * shared between view models depends on how their providers are scoped.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ServiceRequestViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class ServiceRequestViewModel_Factory implements Provider<ServiceRequestViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsStageDetailsViewModel> bsStageDetailsViewModelProvider;
    public final Provider<CancelBsService> cancelBsServiceProvider;
    public final Provider<CmsCache> cmsCacheProvider;

    public ServiceRequestViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsStageDetailsViewModel> bsStageDetailsViewModelProvider, Provider<CancelBsService> cancelBsServiceProvider, Provider<CmsCache> cmsCacheProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsStageDetailsViewModelProvider = bsStageDetailsViewModelProvider;
        this.cancelBsServiceProvider = cancelBsServiceProvider;
        this.cmsCacheProvider = cmsCacheProvider;
    }

    @Override
    public ServiceRequestViewModel get() {
        // Argument order follows the constructor: menu tile factory, stage details view model,
        // cancel service, CMS cache.
        return new ServiceRequestViewModel(menuUtilProvider.get(), bsStageDetailsViewModelProvider.get(), cancelBsServiceProvider.get(), cmsCacheProvider.get());
    }
}
