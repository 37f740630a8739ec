package unnamed;

import javax.inject.Provider;

/**
 * Builds a new FuelTransactionsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class FuelTransactionsViewModel_Factory implements Provider<FuelTransactionsViewModel> {
    public final Provider<FuelTransactionsService> fuelTransactionsServiceProvider;

    public FuelTransactionsViewModel_Factory(Provider<FuelTransactionsService> fuelTransactionsServiceProvider) {
        this.fuelTransactionsServiceProvider = fuelTransactionsServiceProvider;
    }

    @Override
    public FuelTransactionsViewModel get() {
        return new FuelTransactionsViewModel(fuelTransactionsServiceProvider.get());
    }
}
