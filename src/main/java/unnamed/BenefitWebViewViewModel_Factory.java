/*
 * Supplies BenefitWebViewViewModel instances to the injection graph, holding one provider per
 * constructor argument and asking each for a value once per get().
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BenefitWebViewViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BenefitWebViewViewModel_Factory implements Provider<BenefitWebViewViewModel> {
    /**
     * Values are resolved only at get() time, so whether they are shared is decided by the
     * providers passed in.
     */
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;
    public final Provider<IdentityMonitoringService> identityMonitoringServiceProvider;
    public final Provider<AuthManager> authManagerProvider;

    public BenefitWebViewViewModel_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<PostmanRepository> postmanRepoProvider, Provider<IdentityMonitoringService> identityMonitoringServiceProvider, Provider<AuthManager> authManagerProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.postmanRepoProvider = postmanRepoProvider;
        this.identityMonitoringServiceProvider = identityMonitoringServiceProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public BenefitWebViewViewModel get() {
        // The arguments follow the constructor's order; the view model registers listeners on the
        // last two as it is built.
        return new BenefitWebViewViewModel(sessionProvider.get(), urlsProvider.get(), postmanRepoProvider.get(), identityMonitoringServiceProvider.get(), authManagerProvider.get());
    }
}
