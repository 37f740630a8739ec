package unnamed;

import javax.inject.Provider;

/**
 * Builds a new WebViewViewModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class WebViewViewModel_Factory implements Provider<WebViewViewModel> {
    @Override
    public WebViewViewModel get() {
        return new WebViewViewModel();
    }

    public static final class InstanceHolder {
        public static final WebViewViewModel_Factory INSTANCE = new WebViewViewModel_Factory();
    }
}
