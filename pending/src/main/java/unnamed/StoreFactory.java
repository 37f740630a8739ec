package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new Store on every get() call; nothing is cached here.
 */
public final class StoreFactory implements go1 {
    public final go1<SharedPreferences> preferencesProvider;
    public final go1<ApiUrls> apiUrlsProvider;
    public final go1<UserSession> userSessionProvider;
    public final go1<Context> contextProvider;
    public final go1<PostmanRepository> repositoryProvider;

    public StoreFactory(go1<SharedPreferences> preferencesProvider, go1<ApiUrls> apiUrlsProvider, go1<UserSession> userSessionProvider, go1<Context> contextProvider, go1<PostmanRepository> repositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.apiUrlsProvider = apiUrlsProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried afresh per call, so whether instances are shared depends on
        // those providers.
        return new Store(
                preferencesProvider.get(),
                apiUrlsProvider.get(),
                userSessionProvider.get(),
                contextProvider.get(),
                repositoryProvider.get()
        );
    }
}
