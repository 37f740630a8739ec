package unnamed;

import javax.inject.Provider;

/**
 * Builds a new SavingsEstimatorViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class SavingsEstimatorViewModel_Factory implements Provider<SavingsEstimatorViewModel> {
    public final Provider<BsBillersService> bsBillersServiceProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;

    public SavingsEstimatorViewModel_Factory(Provider<BsBillersService> bsBillersServiceProvider, Provider<BsFlowModel> bsFlowModelProvider) {
        this.bsBillersServiceProvider = bsBillersServiceProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
    }

    @Override
    public SavingsEstimatorViewModel get() {
        return new SavingsEstimatorViewModel(bsBillersServiceProvider.get(), bsFlowModelProvider.get());
    }
}
