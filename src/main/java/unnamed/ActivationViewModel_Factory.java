package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ActivationViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class ActivationViewModel_Factory implements Provider<ActivationViewModel> {
    public final Provider<ActivationRepository> activationRepositoryProvider;

    public ActivationViewModel_Factory(Provider<ActivationRepository> activationRepositoryProvider) {
        this.activationRepositoryProvider = activationRepositoryProvider;
    }

    @Override
    public ActivationViewModel get() {
        return new ActivationViewModel(activationRepositoryProvider.get());
    }
}
