/*
 * Supplies MerchantListViewModel instances. Each get() calls each of the five providers once and
 * passes the results to the constructor in the same order.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new MerchantListViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantListViewModel_Factory implements Provider<MerchantListViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    /**
     * A MerchantListDataSourceFactory holds its own MerchantApiClient and LocationTracker, so the
     * view model receives those types twice. Whether they are the same objects as the next two
     * fields give depends on how the providers are scoped.
     */
    public final Provider<MerchantListDataSourceFactory> merchantListDataSourceFactoryProvider;
    public final Provider<MerchantApiClient> merchantApiClientProvider;
    public final Provider<LocationTracker> locationTrackerProvider;

    public MerchantListViewModel_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<MerchantListDataSourceFactory> merchantListDataSourceFactoryProvider, Provider<MerchantApiClient> merchantApiClientProvider, Provider<LocationTracker> locationTrackerProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.merchantListDataSourceFactoryProvider = merchantListDataSourceFactoryProvider;
        this.merchantApiClientProvider = merchantApiClientProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    @Override
    public MerchantListViewModel get() {
        return new MerchantListViewModel(sessionProvider.get(), urlsProvider.get(), merchantListDataSourceFactoryProvider.get(), merchantApiClientProvider.get(), locationTrackerProvider.get());
    }
}
