/*
 * Supplies BsRegisterViewModel instances by holding six providers. On each get() it calls every
 * provider once, in field order, and passes the results by position to the view model's
 * constructor. Whether two view models share a BsFlowModel, UserSession or other dependency
 * depends on how each provider was bound, not on this class.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BsRegisterViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsRegisterViewModel_Factory implements Provider<BsRegisterViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<BsFlowModel> bsFlowModelProvider;
    public final Provider<CmsCache> cmsCacheProvider;
    public final Provider<BsMemberService> bsMemberServiceProvider;
    public final Provider<BsLinkageService> bsLinkageServiceProvider;
    public final Provider<UserSession> sessionProvider;

    /**
     * The parameter order here mirrors the view model's constructor. Adding or moving a dependency
     * there means changing both this signature and get().
     */
    public BsRegisterViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<BsFlowModel> bsFlowModelProvider, Provider<CmsCache> cmsCacheProvider, Provider<BsMemberService> bsMemberServiceProvider, Provider<BsLinkageService> bsLinkageServiceProvider, Provider<UserSession> sessionProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.bsFlowModelProvider = bsFlowModelProvider;
        this.cmsCacheProvider = cmsCacheProvider;
        this.bsMemberServiceProvider = bsMemberServiceProvider;
        this.bsLinkageServiceProvider = bsLinkageServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public BsRegisterViewModel get() {
        return new BsRegisterViewModel(menuUtilProvider.get(), bsFlowModelProvider.get(), cmsCacheProvider.get(), bsMemberServiceProvider.get(), bsLinkageServiceProvider.get(), sessionProvider.get());
    }
}
