package unnamed;

/**
 * Each get() wraps the wrapped provider's result in a new MenuViewModel.
 */
public final class WrappingProvider implements Provider {
    public final Provider<NavMenuTileFactory> provider;

    public WrappingProvider(Provider<NavMenuTileFactory> wrapped) {
        this.provider = wrapped;
    }

    @Override
    public Object get() {
        return new MenuViewModel(provider.get());
    }
}
