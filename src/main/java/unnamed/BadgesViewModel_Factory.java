package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BadgesViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BadgesViewModel_Factory implements Provider<BadgesViewModel> {
    public final Provider<GetBadgesUseCase> getBadgesUseCaseProvider;

    public BadgesViewModel_Factory(Provider<GetBadgesUseCase> getBadgesUseCaseProvider) {
        this.getBadgesUseCaseProvider = getBadgesUseCaseProvider;
    }

    @Override
    public BadgesViewModel get() {
        return new BadgesViewModel(getBadgesUseCaseProvider.get());
    }
}
