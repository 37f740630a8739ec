package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new ApiUrls from the current values of its providers on every get(); nothing is cached here.
 */
public final class ApiUrls_Factory implements Provider<ApiUrls> {
    public final Provider<Context> contextProvider;

    public ApiUrls_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiUrls get() {
        return new ApiUrls(contextProvider.get());
    }
}
