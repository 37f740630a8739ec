package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BadgeListViewModel on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class BadgeListViewModel_Factory implements Provider<BadgeListViewModel> {
    @Override
    public BadgeListViewModel get() {
        return new BadgeListViewModel();
    }

    public static final class InstanceHolder {
        public static final BadgeListViewModel_Factory INSTANCE = new BadgeListViewModel_Factory();
    }
}
