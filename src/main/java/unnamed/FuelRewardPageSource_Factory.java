package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new FuelRewardPageSource from the current values of its providers on every get(); nothing is cached here.
 */
public final class FuelRewardPageSource_Factory implements Provider<FuelRewardPageSource> {
    public final Provider<InputSanitizer> inputSanitizerProvider;
    public final Provider<Context> contextProvider;

    public FuelRewardPageSource_Factory(Provider<InputSanitizer> inputSanitizerProvider, Provider<Context> contextProvider) {
        this.inputSanitizerProvider = inputSanitizerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FuelRewardPageSource get() {
        return new FuelRewardPageSource(inputSanitizerProvider.get(), contextProvider.get());
    }
}
