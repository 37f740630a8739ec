package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ForgotPasswordViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class ForgotPasswordViewModel_Factory implements Provider<ForgotPasswordViewModel> {
    public final Provider<PasswordService> passwordServiceProvider;

    public ForgotPasswordViewModel_Factory(Provider<PasswordService> passwordServiceProvider) {
        this.passwordServiceProvider = passwordServiceProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        return new ForgotPasswordViewModel(passwordServiceProvider.get());
    }
}
