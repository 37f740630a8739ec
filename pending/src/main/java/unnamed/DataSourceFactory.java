package unnamed;

import android.content.Context;

public final class DataSourceFactory implements go1 {
    public final go1<ApiUrls> repositoryProvider;
    public final go1<UserSession> configProvider;
    public final go1<Context> contextProvider;
    public final go1<PostmanRepository> prefsProvider;

    public DataSourceFactory(go1<ApiUrls> repositoryProvider, go1<UserSession> configProvider, go1<Context> contextProvider, go1<PostmanRepository> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        ApiUrls urls = this.repositoryProvider.get();
        UserSession config = this.configProvider.get();
        Context context = this.contextProvider.get();
        PostmanRepository prefs = this.prefsProvider.get();
        return new ReferMerchantService(urls, config, context, prefs);
    }
}
