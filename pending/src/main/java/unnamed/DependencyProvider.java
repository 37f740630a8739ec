/*
 * Builds an ApiClient on demand from three injected providers: each get() asks the session, URL
 * and database providers in that order and hands their results to a new client, so no client is
 * cached here.
 */
package unnamed;

public final class DependencyProvider implements Provider {

    public final Provider<UserSession> firstProvider;

    public final Provider<ApiUrls> secondProvider;

    public final Provider<Database> thirdProvider;

    public DependencyProvider(Provider<UserSession> firstProvider, Provider<ApiUrls> secondProvider, Provider<Database> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        UserSession userSession = this.firstProvider.get();
        ApiUrls apiUrls = this.secondProvider.get();
        Database database = this.thirdProvider.get();

        return new ApiClient(userSession, apiUrls, database);
    }
}
