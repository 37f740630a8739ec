/*
 * Supplies MerchantRedemptionService instances. get() calls the URL, session, context and
 * PostmanRepository providers once each, in that order, and passes their results to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new MerchantRedemptionService from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantRedemptionService_Factory implements Provider<MerchantRedemptionService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public MerchantRedemptionService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public MerchantRedemptionService get() {
        // Providers are read only here, so a provider that throws does so when a service is
        // requested, not when this factory is built.
        return new MerchantRedemptionService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
