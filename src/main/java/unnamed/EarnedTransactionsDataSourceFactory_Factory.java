package unnamed;

import javax.inject.Provider;

/**
 * Builds a new EarnedTransactionsDataSourceFactory from the current values of its providers on every get(); nothing is cached here.
 */
public final class EarnedTransactionsDataSourceFactory_Factory implements Provider<EarnedTransactionsDataSourceFactory> {
    public final Provider<FuelTransactionsService> fuelTransactionsServiceProvider;

    public EarnedTransactionsDataSourceFactory_Factory(Provider<FuelTransactionsService> fuelTransactionsServiceProvider) {
        this.fuelTransactionsServiceProvider = fuelTransactionsServiceProvider;
    }

    @Override
    public EarnedTransactionsDataSourceFactory get() {
        return new EarnedTransactionsDataSourceFactory(fuelTransactionsServiceProvider.get());
    }
}
