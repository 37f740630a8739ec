package unnamed;

import javax.inject.Provider;

/**
 * Builds a new TermsViewModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class TermsViewModel_Factory implements Provider<TermsViewModel> {
    @Override
    public TermsViewModel get() {
        return new TermsViewModel();
    }

    public static final class InstanceHolder {
        public static final TermsViewModel_Factory INSTANCE = new TermsViewModel_Factory();
    }
}
