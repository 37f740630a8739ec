package unnamed;

import javax.inject.Provider;

/**
 * Builds a new MerchantListDataSourceFactory from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantListDataSourceFactory_Factory implements Provider<MerchantListDataSourceFactory> {
    public final Provider<MerchantApiClient> merchantApiClientProvider;
    public final Provider<LocationTracker> locationTrackerProvider;

    public MerchantListDataSourceFactory_Factory(Provider<MerchantApiClient> merchantApiClientProvider, Provider<LocationTracker> locationTrackerProvider) {
        this.merchantApiClientProvider = merchantApiClientProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    @Override
    public MerchantListDataSourceFactory get() {
        return new MerchantListDataSourceFactory(merchantApiClientProvider.get(), locationTrackerProvider.get());
    }
}
