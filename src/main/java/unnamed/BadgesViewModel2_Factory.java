package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BadgesViewModel2 from the current values of its providers on every get(); nothing is cached here.
 */
public final class BadgesViewModel2_Factory implements Provider<BadgesViewModel2> {
    public final Provider<BadgesService> badgesServiceProvider;

    public BadgesViewModel2_Factory(Provider<BadgesService> badgesServiceProvider) {
        this.badgesServiceProvider = badgesServiceProvider;
    }

    @Override
    public BadgesViewModel2 get() {
        return new BadgesViewModel2(badgesServiceProvider.get());
    }
}
