/*
 * Supplies BsServiceRequestsViewModel instances from eight providers, calling each once per get()
 * and passing the values by position in field order. One of them is a SavingsEstimatorViewModel
 * provider, so building this view model also builds or fetches that one. Whether it is new or
 * reused depends on how its provider was bound.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsServiceRequestsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsServiceRequestsViewModel_Factory implements Provider<BsServiceRequestsViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<GridMenuService> gridMenuServiceProvider;
    public final Provider<BsDashboardService> bsDashboardServiceProvider;
    public final Provider<BsLinkageService> bsLinkageServiceProvider;
    public final Provider<SavingsEstimatorViewModel> savingsEstimatorViewModelProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<CmsCache> cmsCacheProvider;
    public final Provider<UserSession> sessionProvider;

    /**
     * Parameter order mirrors both the field list and the view model's constructor. Keep all three
     * in step when a dependency is added or removed.
     */
    public BsServiceRequestsViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<GridMenuService> gridMenuServiceProvider, Provider<BsDashboardService> bsDashboardServiceProvider, Provider<BsLinkageService> bsLinkageServiceProvider, Provider<SavingsEstimatorViewModel> savingsEstimatorViewModelProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<CmsCache> cmsCacheProvider, Provider<UserSession> sessionProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.gridMenuServiceProvider = gridMenuServiceProvider;
        this.bsDashboardServiceProvider = bsDashboardServiceProvider;
        this.bsLinkageServiceProvider = bsLinkageServiceProvider;
        this.savingsEstimatorViewModelProvider = savingsEstimatorViewModelProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.cmsCacheProvider = cmsCacheProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public BsServiceRequestsViewModel get() {
        // All eight provider calls run before the constructor does. A provider that throws
        // therefore stops construction, and no partial view model is made.
        return new BsServiceRequestsViewModel(menuUtilProvider.get(), gridMenuServiceProvider.get(), bsDashboardServiceProvider.get(), bsLinkageServiceProvider.get(), savingsEstimatorViewModelProvider.get(), bsFlowModelProvider.get(), cmsCacheProvider.get(), sessionProvider.get());
    }
}
