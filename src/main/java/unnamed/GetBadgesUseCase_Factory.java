/*
 * Builds a new GetBadgesUseCase from the repository its provider hands out at each get(). Nothing
 * is cached, and the raw Provider type makes the result an Object.
 */
package unnamed;

import javax.inject.Provider;

public final class GetBadgesUseCase_Factory implements Provider {
    public final Provider<BadgesRepository> provider;

    public GetBadgesUseCase_Factory(Provider<BadgesRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        BadgesRepository repository = provider.get();
        return new GetBadgesUseCase(repository);
    }
}
