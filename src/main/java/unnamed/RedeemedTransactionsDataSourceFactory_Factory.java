package unnamed;

import javax.inject.Provider;

/**
 * Builds a new RedeemedTransactionsDataSourceFactory from the current values of its providers on every get(); nothing is cached here.
 */
public final class RedeemedTransactionsDataSourceFactory_Factory implements Provider<RedeemedTransactionsDataSourceFactory> {
    public final Provider<FuelTransactionsApi> fuelTransactionsApiProvider;

    public RedeemedTransactionsDataSourceFactory_Factory(Provider<FuelTransactionsApi> fuelTransactionsApiProvider) {
        this.fuelTransactionsApiProvider = fuelTransactionsApiProvider;
    }

    @Override
    public RedeemedTransactionsDataSourceFactory get() {
        return new RedeemedTransactionsDataSourceFactory(fuelTransactionsApiProvider.get());
    }
}
