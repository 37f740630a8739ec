package unnamed;

import javax.inject.Provider;

/**
 * Builds a new PostmanMocksVm from the current values of its providers on every get(); nothing is cached here.
 */
public final class PostmanMocksVm_Factory implements Provider<PostmanMocksVm> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<PostmanRepository> postmanRepoProvider;

    public PostmanMocksVm_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<PostmanRepository> postmanRepoProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.postmanRepoProvider = postmanRepoProvider;
    }

    @Override
    public PostmanMocksVm get() {
        return new PostmanMocksVm(sessionProvider.get(), urlsProvider.get(), postmanRepoProvider.get());
    }
}
