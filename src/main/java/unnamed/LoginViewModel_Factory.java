/*
 * Creates LoginViewModel from five providers: the session, the login repository, the member
 * existence model, the registration client and preferences. LoginRepository and
 * MemberExistenceModel have factories of their own in this package, and whether get() receives new
 * instances of them depends on which providers the component passed in.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new LoginViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    public final Provider<MemberExistenceModel> memberExistenceModelProvider;
    public final Provider<RegistrationApiClient> registrationApiClientProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public LoginViewModel_Factory(Provider<UserSession> sessionProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<MemberExistenceModel> memberExistenceModelProvider, Provider<RegistrationApiClient> registrationApiClientProvider, Provider<SharedPreferences> preferencesProvider) {
        this.sessionProvider = sessionProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.memberExistenceModelProvider = memberExistenceModelProvider;
        this.registrationApiClientProvider = registrationApiClientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LoginViewModel get() {
        // Calls get() once on each provider, in constructor order, and a provider that throws
        // stops the view model from being built.
        return new LoginViewModel(sessionProvider.get(), loginRepositoryProvider.get(), memberExistenceModelProvider.get(), registrationApiClientProvider.get(), preferencesProvider.get());
    }
}
