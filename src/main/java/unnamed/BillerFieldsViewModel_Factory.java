/*
 * Supplies BillerFieldsViewModel from three providers: the menu tile factory, the bill flow model
 * and the biller fields model.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BillerFieldsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BillerFieldsViewModel_Factory implements Provider<BillerFieldsViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<BillerFieldsModel> billerFieldsModelProvider;

    public BillerFieldsViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<BillerFieldsModel> billerFieldsModelProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.billerFieldsModelProvider = billerFieldsModelProvider;
    }

    @Override
    public BillerFieldsViewModel get() {
        // Every get() asks each provider again; whether view models share one flow model depends
        // on how bsFlowModelProvider is scoped.
        return new BillerFieldsViewModel(menuUtilProvider.get(), bsFlowModelProvider.get(), billerFieldsModelProvider.get());
    }
}
