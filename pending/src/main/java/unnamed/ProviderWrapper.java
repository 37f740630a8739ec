package unnamed;

public final class ProviderWrapper implements go1 {
    public final go1<BadgesRepository> provider;

    public ProviderWrapper(go1<BadgesRepository> provider) {
        this.provider = provider;
    }

    /**
     * Builds a new GetBadgesUseCase on every call, from the repository the provider returns.
     */
    @Override
    public Object get() {
        BadgesRepository repository = provider.get();
        return new GetBadgesUseCase(repository);
    }
}
