/*
 * Gives PlaidLinkActivator the URLs, session, context and mock repository, read from the providers
 * in that order. Each get() queries every provider once, so instances are shared between
 * activators only when a provider hands out the same object.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PlaidLinkActivator from the current values of its providers on every get(); nothing is cached here.
 */
public final class PlaidLinkActivator_Factory implements Provider<PlaidLinkActivator> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public PlaidLinkActivator_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public PlaidLinkActivator get() {
        // The argument types all differ, so the compiler rejects any reordering that breaks the
        // constructor's order.
        return new PlaidLinkActivator(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
