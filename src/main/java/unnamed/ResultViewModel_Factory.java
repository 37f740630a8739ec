package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ResultViewModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class ResultViewModel_Factory implements Provider<ResultViewModel> {
    @Override
    public ResultViewModel get() {
        return new ResultViewModel();
    }

    public static final class InstanceHolder {
        public static final ResultViewModel_Factory INSTANCE = new ResultViewModel_Factory();
    }
}
