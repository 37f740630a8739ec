/*
 * Supplies PasswordUpdateController instances by reading its five providers once per get() and
 * passing the results in constructor order. The constructor just stores them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new PasswordUpdateController from the current values of its providers on every get(); nothing is cached here.
 */
public final class PasswordUpdateController_Factory implements Provider<PasswordUpdateController> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;
    /**
     * Preferences come from a provider like every other dependency, so which SharedPreferences the
     * controller gets is decided by whatever binds that provider.
     */
    public final Provider<SharedPreferences> preferencesProvider;

    public PasswordUpdateController_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider, Provider<SharedPreferences> preferencesProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PasswordUpdateController get() {
        // All five types differ, so a misordered argument list fails to compile.
        return new PasswordUpdateController(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get(), preferencesProvider.get());
    }
}
