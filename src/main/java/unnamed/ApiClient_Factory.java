/*
 * Supplies ApiClient instances to the dependency graph. It holds providers for the URLs, the app
 * context, the shared preferences and the postman repository. get() reads each once, in that
 * order, to call ApiClient's constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new ApiClient from the current values of its providers on every get(); nothing is cached here.
 */
public final class ApiClient_Factory implements Provider<ApiClient> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public ApiClient_Factory(Provider<ApiUrls> urlsProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public ApiClient get() {
        // Each get() builds a separate client, so any sharing comes only from what the providers
        // themselves return.
        return new ApiClient(urlsProvider.get(), contextProvider.get(), preferencesProvider.get(), postmanRepoProvider.get());
    }
}
