package unnamed;

import javax.inject.Provider;

/**
 * Builds a new PayigyWebViewViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class PayigyWebViewViewModel_Factory implements Provider<PayigyWebViewViewModel> {
    public final Provider<AuthManager> authManagerProvider;

    public PayigyWebViewViewModel_Factory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public PayigyWebViewViewModel get() {
        return new PayigyWebViewViewModel(authManagerProvider.get());
    }
}
