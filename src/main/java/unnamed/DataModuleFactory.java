/*
 * Injection provider that builds a new DataModule on each get() from six stored providers. Each
 * provider is queried once per call, in field order, and the results are passed by position. Field
 * names do not follow the types they supply; for example, accountProvider supplies
 * NavMenuTileFactory, so order rather than name decides which argument goes where.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Generates instances of {@link DataModule}
 *
 */
public final class DataModuleFactory implements Provider {
    public final Provider<NavMenuTileFactory> accountProvider;

    public final Provider<AttachPaymentService> profileProvider;

    public final Provider<BsPaymentsService> tokenProvider;

    public final Provider<BillSharkService> settingsProvider;

    public final Provider<BsFlowModel> cacheProvider;

    public final Provider<CmsCache> networkProvider;

    public DataModuleFactory(Provider<NavMenuTileFactory> accountProvider,
                             Provider<AttachPaymentService> profileProvider,
                             Provider<BsPaymentsService> tokenProvider,
                             Provider<BillSharkService> settingsProvider,
                             Provider<BsFlowModel> cacheProvider,
                             Provider<CmsCache> networkProvider) {
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.tokenProvider = tokenProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached: every call asks each provider again, so whether results are shared
        // depends on those providers.
        return new DataModule(accountProvider.get(),
                profileProvider.get(),
                tokenProvider.get(),
                settingsProvider.get(),
                cacheProvider.get(),
                networkProvider.get());
    }
}
