package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsFlowModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class BsFlowModel_Factory implements Provider<BsFlowModel> {
    @Override
    public BsFlowModel get() {
        return new BsFlowModel();
    }

    public static final class InstanceHolder {
        public static final BsFlowModel_Factory INSTANCE = new BsFlowModel_Factory();
    }
}
