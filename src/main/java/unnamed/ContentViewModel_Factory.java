package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ContentViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class ContentViewModel_Factory implements Provider<ContentViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<InputSanitizer> inputSanitizerProvider;

    public ContentViewModel_Factory(Provider<UserSession> sessionProvider, Provider<InputSanitizer> inputSanitizerProvider) {
        this.sessionProvider = sessionProvider;
        this.inputSanitizerProvider = inputSanitizerProvider;
    }

    @Override
    public ContentViewModel get() {
        return new ContentViewModel(sessionProvider.get(), inputSanitizerProvider.get());
    }
}
