/*
 * Supplies FuelTransactionsService instances. Get() reads the urls, session, context and
 * repository providers and passes them to the constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new FuelTransactionsService from the current values of its providers on every get(); nothing is cached here.
 */
public final class FuelTransactionsService_Factory implements Provider<FuelTransactionsService> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public FuelTransactionsService_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public FuelTransactionsService get() {
        // The constructor takes urls before session, which is the reverse of this factory's own
        // parameter order; the arguments are matched by name.
        return new FuelTransactionsService(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
