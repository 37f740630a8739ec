/*
 * Holds four providers and turns them into a FuelAccountService only inside get(), so building
 * this factory creates none of the service's dependencies and each service gets what the providers
 * return when it is built.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new FuelAccountService from the current values of its providers on every get(); nothing is cached here.
 */
public final class FuelAccountService_Factory implements Provider<FuelAccountService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public FuelAccountService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public FuelAccountService get() {
        // Arguments keep the service constructor's order: URLs, session, context,
        // PostmanRepository; both lists must change together.
        return new FuelAccountService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
