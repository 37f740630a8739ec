package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Asks the module for the app's preferences file on every get(); the component wraps it so the
 * file is opened once.
 */
public final class SharedPreferences_Factory implements Provider<SharedPreferences> {
    public final ProvidersModule module;
    public final Provider<Context> contextProvider;

    public SharedPreferences_Factory(ProvidersModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return module.sharedPreferences(contextProvider.get());
    }
}
