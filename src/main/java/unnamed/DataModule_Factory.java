/*
 * Supplies DataModule instances from six providers, each read once per get() and passed by
 * position. The provider names differ from the parameters they feed: menuUtilProvider fills
 * navigator, and attachPaymentServiceProvider fills repository. DataModule's init registers its
 * own listeners on whichever payment, attach and submit clients the providers return, then calls
 * getBsPayments. Every get() therefore starts a saved-card request.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new DataModule from the current values of its providers on every get(); nothing is cached here.
 */
public final class DataModule_Factory implements Provider<DataModule> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<AttachPaymentService> attachPaymentServiceProvider;
    public final Provider<BsPaymentsService> bsPaymentsServiceProvider;
    public final Provider<BillSharkService> billSharkServiceProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<CmsCache> cmsCacheProvider;

    public DataModule_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<AttachPaymentService> attachPaymentServiceProvider, Provider<BsPaymentsService> bsPaymentsServiceProvider, Provider<BillSharkService> billSharkServiceProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<CmsCache> cmsCacheProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.attachPaymentServiceProvider = attachPaymentServiceProvider;
        this.bsPaymentsServiceProvider = bsPaymentsServiceProvider;
        this.billSharkServiceProvider = billSharkServiceProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.cmsCacheProvider = cmsCacheProvider;
    }

    @Override
    public DataModule get() {
        return new DataModule(menuUtilProvider.get(), attachPaymentServiceProvider.get(), bsPaymentsServiceProvider.get(), billSharkServiceProvider.get(), bsFlowModelProvider.get(), cmsCacheProvider.get());
    }
}
