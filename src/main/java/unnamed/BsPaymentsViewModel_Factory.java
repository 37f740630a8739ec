/*
 * Supplies BsPaymentsViewModel from six providers: the menu tile factory, the attach, detach,
 * payment and payments services, and the CMS cache.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsPaymentsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsPaymentsViewModel_Factory implements Provider<BsPaymentsViewModel> {
    /**
     * Held unresolved until get(), so each view model sees whatever the providers hand out at that
     * moment.
     */
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<AttachPaymentService> attachPaymentServiceProvider;
    public final Provider<DetachPaymentService> detachPaymentServiceProvider;
    public final Provider<BsPaymentService> bsPaymentServiceProvider;
    public final Provider<BsPaymentsService> bsPaymentsServiceProvider;
    public final Provider<CmsCache> cmsCacheProvider;

    public BsPaymentsViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<AttachPaymentService> attachPaymentServiceProvider, Provider<DetachPaymentService> detachPaymentServiceProvider, Provider<BsPaymentService> bsPaymentServiceProvider, Provider<BsPaymentsService> bsPaymentsServiceProvider, Provider<CmsCache> cmsCacheProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.attachPaymentServiceProvider = attachPaymentServiceProvider;
        this.detachPaymentServiceProvider = detachPaymentServiceProvider;
        this.bsPaymentServiceProvider = bsPaymentServiceProvider;
        this.bsPaymentsServiceProvider = bsPaymentsServiceProvider;
        this.cmsCacheProvider = cmsCacheProvider;
    }

    @Override
    public BsPaymentsViewModel get() {
        // Each get() asks all six providers once, in the constructor's order; two view models
        // share a service or the CMS cache only when its provider returns the same instance.
        return new BsPaymentsViewModel(menuUtilProvider.get(), attachPaymentServiceProvider.get(), detachPaymentServiceProvider.get(), bsPaymentServiceProvider.get(), bsPaymentsServiceProvider.get(), cmsCacheProvider.get());
    }
}
