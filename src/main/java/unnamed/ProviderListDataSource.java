/*
 * Feeds health provider search results to an AndroidX Paging PageKeyedDataSource, keyed by page
 * number. Each load calls setListener on the shared HealthProviderService before issuing a
 * request, and the listener's callbacks post NetworkState values to pageState and loadState and
 * hand the list to the Paging callback. The initial load reads the position from LocationTracker
 * into latitude and longitude, which buildQueryParams reuses for every later page. Pages are
 * requested in sizes of 50, and a page with fewer items ends paging.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ProviderListDataSource extends PageKeyedDataSource<Long, Provider2> {
    public static final Companion Companion = new Companion(null);
    public final HealthProviderService healthProviderService;
    public final LocationTracker geoHelper;
    public final RecordSearchParams searchParams;
    public final ProviderKind dataSourceType;
    /**
     * Set only by loadInitial from geoHelper and reused unchanged for later pages; a zero in
     * either coordinate is treated as no location.
     */
    public double latitude;
    public double longitude;
    /**
     * loadState follows every step of every load; pageState is set by the initial load and by
     * successful later pages, but not when a later page starts or fails.
     */
    public final MutableLiveData<NetworkState> loadState;
    public final MutableLiveData<NetworkState> pageState;

    public ProviderListDataSource(HealthProviderService healthProviderService, LocationTracker geoHelper, RecordSearchParams searchParams, ProviderKind dataSourceType) {
        Intrinsics.checkNotNullParameter(healthProviderService, "healthProviderService");
        Intrinsics.checkNotNullParameter(geoHelper, "geoHelper");
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        Intrinsics.checkNotNullParameter(dataSourceType, "dataSourceType");
        this.healthProviderService = healthProviderService;
        this.geoHelper = geoHelper;
        this.searchParams = searchParams;
        this.dataSourceType = dataSourceType;
        this.loadState = new MutableLiveData<>();
        this.pageState = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Long> params, PageKeyedDataSource.LoadInitialCallback<Long, Provider2> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter("ProviderListDataSource", "tag");
        MutableLiveData<NetworkState> mutableLiveData = this.pageState;
        Objects.requireNonNull(NetworkState.Companion);
        // One LOADING value goes to both live data objects; postValue hands the update to the main
        // thread, so this may run on a background paging thread.
        NetworkState loading = NetworkState.LOADING;
        mutableLiveData.postValue(loading);
        this.loadState.postValue(loading);
        // Set before the request below is issued, so the listener is in place by the time
        // getHealthProviderLocations reports back.
        healthProviderService.setListener(new HealthProviderService.HealthProviderListener() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                // Both states become FAILED with the server message, and callback is not called,
                // so no first page is delivered.
                ProviderListDataSource.this.pageState.postValue(new NetworkState(NetworkState.Status.FAILED, errorResponse.message, null, 4));
                ProviderListDataSource.this.loadState.postValue(new NetworkState(NetworkState.Status.FAILED, errorResponse.message, null, 4));
            }

            @Override
            public void onProvidersLoaded(List<Provider2> providers) {
                Intrinsics.checkNotNullParameter(providers, "providers");
                boolean hasProviders = !providers.isEmpty();
                if (hasProviders) {
                    MutableLiveData<NetworkState> mutableLiveData2 = ProviderListDataSource.this.pageState;
                    Objects.requireNonNull(NetworkState.Companion);
                    NetworkState loaded = NetworkState.LOADED;
                    mutableLiveData2.postValue(loaded);
                    ProviderListDataSource.this.loadState.postValue(loaded);
                    // A short page is the last one.
                    Long next = providers.size() < 50 ? null : 1L + 1L;
                    // The first page is page 1, so 1 is passed as the key before it and 2 as the
                    // next key: 50 results give next 2, while 37 results give null and no later
                    // page is asked for.
                    callback.onResult(providers, 1L, next);
                    return;
                }
                // An empty first page posts EMPTY to both states and returns without calling
                // callback.onResult.
                MutableLiveData<NetworkState> mutableLiveData3 = ProviderListDataSource.this.pageState;
                Objects.requireNonNull(NetworkState.Companion);
                NetworkState empty = NetworkState.EMPTY;
                mutableLiveData3.postValue(empty);
                ProviderListDataSource.this.loadState.postValue(empty);
            }
        });
        // The position is captured once here and kept in fields, so every later page searches from
        // the same point.
        this.latitude = this.geoHelper.getLatitude();
        double longitude = this.geoHelper.getLongitude();
        this.longitude = longitude;
        // d holds the latitude; both values must be non-zero for a request, so for example (0.0,
        // 12.5) ends in the NO_LOCATION branch.
        double d = this.latitude;
        // Providers are only requested once a location is known.
        if (d != 0.0d && longitude != 0.0d) {
            HealthProviderService healthProviderService2 = this.healthProviderService;
            String apiRouteValue = this.dataSourceType.getApiRouteValue();
            HashMap<String, String> buildQueryParams = buildQueryParams(String.valueOf(1));
            healthProviderService2.getHealthProviderLocations(apiRouteValue, buildQueryParams);
            return;
        }
        // No request is made and callback is not called; both states report NO_LOCATION.
        this.pageState.postValue(NetworkState.NO_LOCATION);
        this.loadState.postValue(NetworkState.NO_LOCATION);
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Long> params, PageKeyedDataSource.LoadCallback<Long, Provider2> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void loadAfter(final PageKeyedDataSource.LoadParams<Long> params, final PageKeyedDataSource.LoadCallback<Long, Provider2> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only loadState shows LOADING for later pages; pageState keeps its last value.
        MutableLiveData<NetworkState> mutableLiveData = this.loadState;
        Objects.requireNonNull(NetworkState.Companion);
        mutableLiveData.postValue(NetworkState.LOADING);
        // Unlike the initial listener, this one takes the next key from params.key and never posts
        // EMPTY.
        this.healthProviderService.setListener(new HealthProviderService.HealthProviderListener() {

            @Override
            public void onProvidersLoaded(List<Provider2> providers) {
                Intrinsics.checkNotNullParameter(providers, "providers");
                MutableLiveData<NetworkState> mutableLiveData2 = ProviderListDataSource.this.pageState;
                Objects.requireNonNull(NetworkState.Companion);
                NetworkState loaded = NetworkState.LOADED;
                mutableLiveData2.postValue(loaded);
                ProviderListDataSource.this.loadState.postValue(loaded);
                // A short page is the last one.
                Long next = providers.size() < 50 ? null : Long.valueOf(params.key.longValue() + 1L);
                // An empty later page still reaches callback, with LOADED states and a null next
                // key since 0 is under 50.
                callback.onResult(providers, next);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                // Only loadState reports FAILED, and callback is not called for this key.
                ProviderListDataSource.this.loadState.postValue(new NetworkState(NetworkState.Status.FAILED, errorResponse.message, null, 4));
            }
        });
        HealthProviderService healthProviderService = this.healthProviderService;
        String apiRouteValue = this.dataSourceType.getApiRouteValue();
        // The page number is params.key, the next key set by the previous result; latitude and
        // longitude are those stored by loadInitial.
        HashMap<String, String> buildQueryParams = buildQueryParams(String.valueOf(params.key.longValue()));
        healthProviderService.getHealthProviderLocations(apiRouteValue, buildQueryParams);
    }

    /**
     * Builds the request query; for page "2" at 47.6, -122.3 with no location it yields
     * pageNumber=2, pageSize=50, latitude=47.6, longitude=-122.3, orderBy=Distance.
     */
    public final HashMap<String, String> buildQueryParams(String pageNumber) {
        HashMap<String, String> query = new HashMap<>();
        query.put("pageNumber", pageNumber);
        // The 50 here is the same threshold the loaders use to detect the last page, so both must
        // change together.
        query.put("pageSize", String.valueOf(50));
        query.put("latitude", String.valueOf(this.latitude));
        query.put("longitude", String.valueOf(this.longitude));
        query.put("orderBy", "Distance");
        CharSequence location = this.searchParams.getLocation();
        boolean isEmpty = false;
        // A null or zero-length location leaves the location key out entirely instead of sending
        // an empty value.
        if (location == null || location.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            String location2 = this.searchParams.getLocation();
            if (location2 == null) {
                location2 = "";
            }
            query.put("location", location2);
        }
        return query;
    }
}
