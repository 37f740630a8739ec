/*
 * Constructs MerchantApiClient from the same four dependencies, in the same order, as
 * MemberExistenceModel_Factory and IdentityMonitoringService_Factory; only the built type differs.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new MerchantApiClient from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantApiClient_Factory implements Provider<MerchantApiClient> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public MerchantApiClient_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public MerchantApiClient get() {
        // Every call asks each provider anew, so a provider that returns a new object each time
        // gives each client its own instance.
        return new MerchantApiClient(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
