/*
 * Supplies BsSupportTicketViewModel instances. Each get() calls the navigation tile factory, CMS
 * cache and support-ticket client providers once each and passes their values in that order, which
 * must match the view model's parameters.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsSupportTicketViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsSupportTicketViewModel_Factory implements Provider<BsSupportTicketViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<CmsCache> cmsCacheProvider;
    public final Provider<BsSupportTicketService> bsSupportTicketServiceProvider;

    public BsSupportTicketViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<CmsCache> cmsCacheProvider, Provider<BsSupportTicketService> bsSupportTicketServiceProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.cmsCacheProvider = cmsCacheProvider;
        this.bsSupportTicketServiceProvider = bsSupportTicketServiceProvider;
    }

    @Override
    public BsSupportTicketViewModel get() {
        return new BsSupportTicketViewModel(menuUtilProvider.get(), cmsCacheProvider.get(), bsSupportTicketServiceProvider.get());
    }
}
