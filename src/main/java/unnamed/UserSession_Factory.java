package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new UserSession from the current values of its providers on every get(); nothing is cached here.
 */
public final class UserSession_Factory implements Provider<UserSession> {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ApiClient> apiClientProvider;

    public UserSession_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<ApiClient> apiClientProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public UserSession get() {
        return new UserSession(contextProvider.get(), preferencesProvider.get(), apiClientProvider.get());
    }
}
