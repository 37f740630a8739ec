/*
 * Supplies PasswordService instances. get() reads the URL, session, context and PostmanRepository
 * providers once each and passes them in constructor order.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PasswordService from the current values of its providers on every get(); nothing is cached here.
 */
public final class PasswordService_Factory implements Provider<PasswordService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public PasswordService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public PasswordService get() {
        // Providers are read only here, so a provider that throws does so when a service is
        // requested, not when this factory is built.
        return new PasswordService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
