/*
 * Supplies NegotiateBillViewModel instances by reading its six providers once per get() and
 * passing the values in constructor order. The constructor only stores providers, so nothing is
 * resolved until the first get().
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new NegotiateBillViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class NegotiateBillViewModel_Factory implements Provider<NegotiateBillViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<CmsCache> cmsCacheProvider;
    /**
     * One dependency is itself a view model, fetched from its provider on each get(). Whether two
     * NegotiateBillViewModels see the same SavingsEstimatorViewModel depends on that provider's
     * scope.
     */
    public final Provider<SavingsEstimatorViewModel> savingsEstimatorViewModelProvider;
    public final Provider<BsLinkageService> bsLinkageServiceProvider;
    public final Provider<SavingsEstimateController> savingsEstimateControllerProvider;

    public NegotiateBillViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<CmsCache> cmsCacheProvider, Provider<SavingsEstimatorViewModel> savingsEstimatorViewModelProvider, Provider<BsLinkageService> bsLinkageServiceProvider, Provider<SavingsEstimateController> savingsEstimateControllerProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.cmsCacheProvider = cmsCacheProvider;
        this.savingsEstimatorViewModelProvider = savingsEstimatorViewModelProvider;
        this.bsLinkageServiceProvider = bsLinkageServiceProvider;
        this.savingsEstimateControllerProvider = savingsEstimateControllerProvider;
    }

    @Override
    public NegotiateBillViewModel get() {
        // All six types differ, so a misordered argument list fails to compile rather than passing
        // the wrong object.
        return new NegotiateBillViewModel(menuUtilProvider.get(), bsFlowModelProvider.get(), cmsCacheProvider.get(), savingsEstimatorViewModelProvider.get(), bsLinkageServiceProvider.get(), savingsEstimateControllerProvider.get());
    }
}
