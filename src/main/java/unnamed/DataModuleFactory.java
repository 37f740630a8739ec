package unnamed;

/**
 * Generates instances of {@link DataModule}
 *
 */
public final class DataModuleFactory implements go1 {
    /**
     * Providers are only resolved inside get(), so nothing is built when the factory is
     * constructed.
     */
    public final go1<NavMenuTileFactory> accountProvider;

    public final go1<PaymentApiClient> profileProvider;

    public final go1<BillPaymentsService> tokenProvider;

    public final go1<BillService> settingsProvider;

    public final go1<BillFlowModel> cacheProvider;

    public final go1<CmsCache> networkProvider;

    public DataModuleFactory(go1<NavMenuTileFactory> accountProvider,
                             go1<PaymentApiClient> profileProvider,
                             go1<BillPaymentsService> tokenProvider,
                             go1<BillService> settingsProvider,
                             go1<BillFlowModel> cacheProvider,
                             go1<CmsCache> networkProvider) {
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.tokenProvider = tokenProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Builds a new DataModule on every call and reads each provider exactly once. The reads happen
     * in constructor-argument order, so any provider side effects follow that order.
     */
    @Override
    public Object get() {
        return new DataModule(accountProvider.get(),
                profileProvider.get(),
                tokenProvider.get(),
                settingsProvider.get(),
                cacheProvider.get(),
                networkProvider.get());
    }
}
