package unnamed;

import javax.inject.Provider;

/**
 * Builds a new FuelHistoryViewModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class FuelHistoryViewModel_Factory implements Provider<FuelHistoryViewModel> {
    @Override
    public FuelHistoryViewModel get() {
        return new FuelHistoryViewModel();
    }

    public static final class InstanceHolder {
        public static final FuelHistoryViewModel_Factory INSTANCE = new FuelHistoryViewModel_Factory();
    }
}
