/*
 * Holds five providers; on each get() it asks every one of them for its current value and passes
 * those values to a new GridMenuService. The class implements the raw Provider type, so get()
 * returns Object and a caller has to cast the result to GridMenuService.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new GridMenuService on every get() call; nothing is cached here.
 */
public final class GridMenuService_Factory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ApiUrls> apiUrlsProvider;
    public final Provider<UserSession> userSessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> repositoryProvider;

    public GridMenuService_Factory(Provider<SharedPreferences> preferencesProvider, Provider<ApiUrls> apiUrlsProvider, Provider<UserSession> userSessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> repositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.apiUrlsProvider = apiUrlsProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The values go in the order GridMenuService's constructor takes them: preferences, URLs,
        // session, context and then repository.
        return new GridMenuService(
                preferencesProvider.get(),
                apiUrlsProvider.get(),
                userSessionProvider.get(),
                contextProvider.get(),
                repositoryProvider.get()
        );
    }
}
