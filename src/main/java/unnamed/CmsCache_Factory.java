package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new CmsCache from the current values of its providers on every get(); nothing is cached here.
 */
public final class CmsCache_Factory implements Provider<CmsCache> {
    public final Provider<InputSanitizer> inputSanitizerProvider;
    public final Provider<Context> contextProvider;

    public CmsCache_Factory(Provider<InputSanitizer> inputSanitizerProvider, Provider<Context> contextProvider) {
        this.inputSanitizerProvider = inputSanitizerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CmsCache get() {
        return new CmsCache(inputSanitizerProvider.get(), contextProvider.get());
    }
}
