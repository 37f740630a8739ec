/*
 * Supplies HealthProviderService instances. Get() takes the urls, session, context and repository
 * from their providers and passes them in that order.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new HealthProviderService from the current values of its providers on every get(); nothing is cached here.
 */
public final class HealthProviderService_Factory implements Provider<HealthProviderService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public HealthProviderService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public HealthProviderService get() {
        // Providers are read again on every call, so whether services share a session depends on
        // those providers.
        return new HealthProviderService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
