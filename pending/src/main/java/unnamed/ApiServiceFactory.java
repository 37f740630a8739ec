/*
 * Builds a new ApiService on every get() call. It takes the URLs, session, Android context and
 * repository from four injected providers, in that order, and keeps none of them between calls.
 * Each ApiService therefore gets whatever those providers return at that moment.
 */
package unnamed;

import android.content.Context;

public final class ApiServiceFactory implements go1 {
    public final go1<ApiUrls> apiUrlsProvider;
    public final go1<UserSession> userSessionProvider;
    public final go1<Context> contextProvider;
    public final go1<PostmanRepository> repositoryProvider;

    public ApiServiceFactory(go1<ApiUrls> apiUrlsProvider, go1<UserSession> userSessionProvider, go1<Context> contextProvider,go1<PostmanRepository> repositoryProvider) {
        this.apiUrlsProvider = apiUrlsProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider=repositoryProvider;
    }

    /**
     * Calls each provider exactly once per call, so any caching or scoping comes from the
     * providers themselves and not from this factory.
     */
    @Override
    public Object get() {
        ApiUrls urls = apiUrlsProvider.get();
        UserSession session = userSessionProvider.get();
        Context context = contextProvider.get();
        PostmanRepository repository = repositoryProvider.get();
        return new ApiService(urls, session, context, repository);
    }
}
