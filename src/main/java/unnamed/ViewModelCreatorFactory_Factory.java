package unnamed;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a new ViewModelCreatorFactory over the class-keyed view model providers on every get().
 */
public final class ViewModelCreatorFactory_Factory implements Provider<ViewModelCreatorFactory> {
    public final Provider<? extends Map> creatorsProvider;

    public ViewModelCreatorFactory_Factory(Provider<? extends Map> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewModelCreatorFactory get() {
        return new ViewModelCreatorFactory(creatorsProvider.get());
    }
}
