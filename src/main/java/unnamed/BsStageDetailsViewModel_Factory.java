/*
 * Supplies BsStageDetailsViewModel instances from the same four providers the API client factories
 * take: URLs, session, context and Postman repository. Each get() reads all four once and passes
 * them by position. This view model therefore receives the raw client dependencies rather than
 * ready-made service objects.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new BsStageDetailsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class BsStageDetailsViewModel_Factory implements Provider<BsStageDetailsViewModel> {
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public BsStageDetailsViewModel_Factory(Provider<ApiUrls> urlsProvider, Provider<UserSession> sessionProvider, Provider<Context> contextProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.urlsProvider = urlsProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public BsStageDetailsViewModel get() {
        return new BsStageDetailsViewModel(urlsProvider.get(), sessionProvider.get(), contextProvider.get(), postmanRepoProvider.get());
    }
}
