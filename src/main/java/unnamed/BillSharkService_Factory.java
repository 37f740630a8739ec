/*
 * Supplies BillSharkService to the injection graph from four providers, one per constructor
 * argument.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new BillSharkService from the current values of its providers on every get(); nothing is cached here.
 */
public final class BillSharkService_Factory implements Provider<BillSharkService> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public BillSharkService_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public BillSharkService get() {
        // Each get() asks all four providers again, so a provider that builds new objects gives
        // each service its own; the arguments follow the constructor's order: urls, session,
        // context, postman repository.
        return new BillSharkService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
