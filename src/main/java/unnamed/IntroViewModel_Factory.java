package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new IntroViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class IntroViewModel_Factory implements Provider<IntroViewModel> {
    public final Provider<SharedPreferences> preferencesProvider;

    public IntroViewModel_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public IntroViewModel get() {
        return new IntroViewModel(preferencesProvider.get());
    }
}
