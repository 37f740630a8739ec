/*
 * Pages merchant search results from MerchantApiClient into a Paging list and publishes progress
 * through two LiveData states: initialState for the first page and paginationState for every page.
 * Each load installs a fresh listener on the shared client before calling getMerchants, and the
 * listener turns the response into states and a callback result. Page keys are 1-based page
 * numbers, and buildQueryParams turns a page number plus dataSourceType into the request query.
 * dataSourceType must be assigned before any load. loadBefore never calls its callback, so no
 * pages are loaded before the first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class MerchantListDataSource extends PageKeyedDataSource<Long, Merchant> {
    public static final CompanionHolder Companion = new CompanionHolder(null);
    private static final int DEFAULT_PAGE_SIZE = 50;
    private static final String TAG = "MerchantListDataSource";
    /**
     * Must be set before loadInitial or loadAfter runs; both throw an uninitialized-property
     * exception while it is null.
     */
    public OfferSource dataSourceType;
    /**
     * Captured from geoHelper on each loadInitial only, so later pages built by buildQueryParams
     * keep the position of the initial load.
     */
    public double latitude;
    public double longitude;
    public final MerchantApiClient merchantService;
    public final LocationTracker geoHelper;
    public final MutableLiveData<NetworkState> initialState;
    public final MutableLiveData<NetworkState> paginationState;
    public final MerchantSearch searchParams;

    public static final class CompanionHolder {
        public CompanionHolder(DefaultConstructorMarker marker) {
        }
    }

    public MerchantListDataSource(MerchantApiClient merchantService, LocationTracker geoHelper, MerchantSearch searchParams) {
        super();
        Intrinsics.checkNotNullParameter(merchantService, "merchantService");
        Intrinsics.checkNotNullParameter(geoHelper, "geoHelper");
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        this.merchantService = merchantService;
        this.geoHelper = geoHelper;
        this.searchParams = searchParams;
        this.initialState = new MutableLiveData<>();
        this.paginationState = new MutableLiveData<>();
    }

    @Override
    public void loadAfter(LoadParams<Long> params, LoadCallback<Long, Merchant> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only paginationState shows LOADING for later pages; initialState is left as it was.
        this.paginationState.postValue(NetworkState.LOADING);
        this.merchantService.setListener(new MerchantApiClient.MerchantsListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                // On failure only paginationState reports FAILED, carrying the server's error
                // message.
                MerchantListDataSource.this.paginationState.postValue(new NetworkState(NetworkState.Status.FAILED, errorResponse.message, null, 4));
            }

            @Override
            public void onMerchantsLoaded(List<Merchant> list) {
                Intrinsics.checkNotNullParameter(list, "result");
                MerchantListDataSource.this.paginationState.postValue(NetworkState.LOADED);
                // initialState is also posted LOADED, so a successful later page overrides an
                // earlier initial EMPTY or FAILED.
                MerchantListDataSource.this.initialState.postValue(NetworkState.LOADED);
                // A short page means there is no next page
                Long nextKey = list.size() < MerchantListDataSource.DEFAULT_PAGE_SIZE ? null : Long.valueOf(params.key.longValue() + 1);
                // For example, a full page of 50 under key 3 gives next key 4, while 49 items give
                // null, which ends loading.
                callback.onResult(list, nextKey);
            }
        });
        MerchantApiClient merchantApiClient = this.merchantService;
        // The key is the page number sent to the server; it was produced as nextKey by the
        // previous load.
        String pageNumber = String.valueOf(params.key.longValue());
        OfferSource offerSource = this.dataSourceType;
        if (offerSource != null) {
            merchantApiClient.getMerchants(buildQueryParams(pageNumber, offerSource));
        } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("dataSourceType");
            throw null;
        }
    }

    @Override
    public void loadInitial(LoadInitialParams<Long> params, LoadInitialCallback<Long, Merchant> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        TAG.getClass();
        // Both states start as LOADING because this load provides the first page.
        this.paginationState.postValue(NetworkState.LOADING);
        this.initialState.postValue(NetworkState.LOADING);
        this.merchantService.setListener(new MerchantApiClient.MerchantsListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                NetworkState.Status failed = NetworkState.Status.FAILED;
                MerchantListDataSource.this.paginationState.postValue(new NetworkState(failed, errorResponse.message, null, 4));
                MerchantListDataSource.this.initialState.postValue(new NetworkState(failed, errorResponse.message, null, 4));
            }

            @Override
            public void onMerchantsLoaded(List<Merchant> list) {
                Intrinsics.checkNotNullParameter(list, "result");
                // An empty first page posts EMPTY to both states and never calls onResult, so the
                // list receives no data.
                if (!list.isEmpty()) {
                    MerchantListDataSource.this.paginationState.postValue(NetworkState.LOADED);
                    MerchantListDataSource.this.initialState.postValue(NetworkState.LOADED);
                    // Previous key 1 and next key 2 are fixed whatever the page size. loadAfter
                    // therefore continues from page 2, and the previous key is ignored by
                    // loadBefore.
                    callback.onResult(list, 1L, 2L);
                    return;
                }
                MerchantListDataSource.this.paginationState.postValue(NetworkState.EMPTY);
                MerchantListDataSource.this.initialState.postValue(NetworkState.EMPTY);
            }
        });
        // The position is re-read on every initial load, so a refresh picks up a new position.
        this.latitude = this.geoHelper.getLatitude();
        this.longitude = this.geoHelper.getLongitude();
        OfferSource offerSource = this.dataSourceType;
        if (offerSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSourceType");
            throw null;
        } else if (offerSource == OfferSource.LOCAL || offerSource == OfferSource.FAVORITES) {
            // These sources need a known position before the first page is requested
            if (this.latitude == 0.0d || this.longitude == 0.0d) {
                this.paginationState.postValue(NetworkState.NO_LOCATION);
                this.initialState.postValue(NetworkState.NO_LOCATION);
            } else {
                MerchantApiClient merchantApiClient = this.merchantService;
                // The first page is requested as "1", matching the fixed keys later given to
                // onResult.
                String pageNumber = String.valueOf(1);
                OfferSource currentSource = this.dataSourceType;
                if (currentSource != null) {
                    merchantApiClient.getMerchants(buildQueryParams(pageNumber, currentSource));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataSourceType");
                    throw null;
                }
            }
        } else {
            // Other sources need no position and request page 1 directly.
            MerchantApiClient merchantApiClient = this.merchantService;
            String pageNumber = String.valueOf(1);
            OfferSource currentSource = this.dataSourceType;
            if (currentSource != null) {
                merchantApiClient.getMerchants(buildQueryParams(pageNumber, currentSource));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dataSourceType");
                throw null;
            }
        }
    }

    @Override
    public void loadBefore(LoadParams<Long> params, LoadCallback<Long, Merchant> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Every query carries the page number, a page size of 50 and discountProvider None.
     * Source-specific filters follow, then the optional free-text query and location from
     * searchParams. A new map is built on each call.
     */
    public final HashMap<String, String> buildQueryParams(String pageNumber, OfferSource offerSource) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNumber", pageNumber);
        hashMap.put("pageSize", String.valueOf(DEFAULT_PAGE_SIZE));
        hashMap.put("discountProvider", "None");
        // Filters depend on the position of the source in its enum
        switch (offerSource.ordinal()) {
            case 2:
                hashMap.put("discountOfferType", NetworkScope.NATIONAL.getApiName());
                hashMap.put("category", "Travel");
                hashMap.put("subCategory", "Car Rental");
                hashMap.put("orderBy", "MerchantName");
                break;
            case 1:
                hashMap.put("discountOfferType", NetworkScope.NATIONAL.getApiName());
                hashMap.put("orderBy", "MerchantName");
                break;
            case 3:
                hashMap.put("discountOfferType", NetworkScope.NATIONAL.getApiName());
                hashMap.put("category", "Events & Attractions");
                hashMap.put("orderBy", "MerchantName");
                break;
            case 4:
                hashMap.put("discountOfferType", NetworkScope.MOBILE.getApiName());
                hashMap.put("isForFavoriteOnly", "True");
                hashMap.put("orderBy", "MerchantName");
                break;
            // Only this branch sends coordinates and orders by distance, using the latitude and
            // longitude stored by the last loadInitial.
            case 0:
                hashMap.put("discountOfferType", NetworkScope.MOBILE.getApiName());
                hashMap.put("latitude", String.valueOf(this.latitude));
                hashMap.put("longitude", String.valueOf(this.longitude));
                hashMap.put("orderBy", "Distance");
                break;
        }
        CharSequence query = this.searchParams.getQuery();
        // The query key is added only for non-empty text; an empty string omits the key rather
        // than sending an empty value.
        if ((query == null || query.length() == 0 ? 1 : 0) == 0) {
            String queryValue = this.searchParams.getQuery();
            if (queryValue == null) {
                queryValue = "";
            }
            hashMap.put("query", queryValue);
        }
        CharSequence location = this.searchParams.getLocation();
        // Location follows the same rule: null or empty leaves the key out.
        boolean locationMissing = true;
        if (location != null && location.length() != 0) {
            locationMissing = false;
        }
        if (!locationMissing) {
            String locationValue = this.searchParams.getLocation();
            if (locationValue == null) {
                locationValue = "";
            }
            hashMap.put("location", locationValue);
        }
        return hashMap;
    }
}
