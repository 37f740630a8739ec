package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new UpdatePasswordViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class UpdatePasswordViewModel_Factory implements Provider<UpdatePasswordViewModel> {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<PasswordUpdateController> passwordUpdateControllerProvider;

    public UpdatePasswordViewModel_Factory(Provider<SharedPreferences> preferencesProvider, Provider<PasswordUpdateController> passwordUpdateControllerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.passwordUpdateControllerProvider = passwordUpdateControllerProvider;
    }

    @Override
    public UpdatePasswordViewModel get() {
        return new UpdatePasswordViewModel(preferencesProvider.get(), passwordUpdateControllerProvider.get());
    }
}
