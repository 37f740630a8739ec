package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BadgesRepository from the current values of its providers on every get(); nothing is cached here.
 */
public final class BadgesRepository_Factory implements Provider<BadgesRepository> {
    public final Provider<BadgesPersistence> badgesPersistenceProvider;
    public final Provider<BadgesApi> badgesApiProvider;

    public BadgesRepository_Factory(Provider<BadgesPersistence> badgesPersistenceProvider, Provider<BadgesApi> badgesApiProvider) {
        this.badgesPersistenceProvider = badgesPersistenceProvider;
        this.badgesApiProvider = badgesApiProvider;
    }

    @Override
    public BadgesRepository get() {
        return new BadgesRepository(badgesPersistenceProvider.get(), badgesApiProvider.get());
    }
}
