package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new PostmanRepository from the current values of its providers on every get(); nothing is cached here.
 */
public final class PostmanRepository_Factory implements Provider<PostmanRepository> {
    public final Provider<SharedPreferences> preferencesProvider;

    public PostmanRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PostmanRepository get() {
        return new PostmanRepository(preferencesProvider.get());
    }
}
