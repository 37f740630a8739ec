/*
 * Supplies GimbalInfoService instances. Get() pulls the urls, session, context and repository from
 * their providers and passes them to the constructor in that order.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new GimbalInfoService from the current values of its providers on every get(); nothing is cached here.
 */
public final class GimbalInfoService_Factory implements Provider<GimbalInfoService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public GimbalInfoService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public GimbalInfoService get() {
        // Each call queries every provider again, so any sharing of the session or repository
        // comes from those providers.
        return new GimbalInfoService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
