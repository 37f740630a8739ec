/*
 * Builds a paged merchant list and folds the data source's load states into one panel code in
 * loadingState. Each time the factory publishes a new data source, switchMap rebinds to that
 * source's initial and pagination state streams. Merchant service callbacks look up the affected
 * merchant in the current page list, patch it in place and publish its position through
 * itemChanges. Declaration order matters: the executor and the state streams are set before the
 * init blocks that use them.
 */
package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executors

class MerchantListViewModel(
    session: UserSession,
    urls: ApiUrls,
    factory: MerchantListDataSourceFactory,
    merchantService: MerchantApiClient,
    geoHelper: LocationTracker
) : BaseViewModel() {

    companion object {

    }

    private var factory: MerchantListDataSourceFactory = factory
    private var merchantService = merchantService
    private var geoHelper = geoHelper

    val errorEvents = MutableLiveData<Event<DialogOrNavigation>>()
    /**
     * Carries the list position of a merchant changed in place, or null when no page list was
     * loaded yet.
     */
    val itemChanges = MutableLiveData<Int?>()

    // 0 = loading, 1 = loaded, 2 = error, 3 = no results (the screen's panels)
    val loadingState = MediatorLiveData<Int>()

    init {
        // Starts on the loading panel until a data source reports a state.
        loadingState.value = 0
    }

    /**
     * Runs page fetches on five threads; it is created before the paged list init below because
     * Kotlin runs initializers in declaration order.
     */
    private val executor = Executors.newFixedThreadPool(5)

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }
    val dataSourceState: LiveData<MerchantListDataSource>
    val networkState: LiveData<NetworkState>
    private val initialLoadingState: LiveData<NetworkState>

    /**
     * Chooses which state stream of a data source to follow: kind 0 gives the initial load state,
     * kind 1 the pagination state, and any other kind throws.
     */
    class StateSelector(
        private val kind: Int
    ) : Function<
            MerchantListDataSource,
            LiveData<NetworkState>
            > {
        override fun apply(input: MerchantListDataSource?): LiveData<NetworkState> {
            return when (kind) {
                0 -> input!!.initialState
                1 -> input!!.paginationState
                else -> throw NullPointerException()
            }
        }
    }

    init {
        dataSourceState = factory.dataSource
        // switchMap drops the previous source's stream and follows the new one whenever the
        // factory emits a source, so states from an invalidated source stop arriving.
        networkState = Transformations.switchMap(dataSourceState, StateSelector(1))
        initialLoadingState = Transformations.switchMap(factory.dataSource, StateSelector(0))

    }

    /**
     * Maps one state stream onto loadingState; kind 0 handles the initial load and kind 1 later
     * pages, and any other kind throws.
     */
    private class StateObserver internal constructor(
        private val kind: Int,
        private val viewModel: MerchantListViewModel
    ) :
        Observer<NetworkState> {
        override fun onChanged(networkState: NetworkState?) {
            val state = networkState
            when (kind) {
                0 -> if (state != null) {
                    // For the initial load, SUCCESS gives 1, ERROR 2, LOADING 0, and EMPTY or
                    // NO_LOCATION 3; null and any other state leave the panel unchanged.
                    if (state == NetworkState.SUCCESS) {
                        viewModel.loadingState.setValue(1)
                    } else if (state == NetworkState.ERROR) {
                        viewModel.loadingState.setValue(2)
                    } else if (state == NetworkState.LOADING) {
                        viewModel.loadingState.setValue(0);
                    } else if (state == NetworkState.EMPTY || state == NetworkState.NO_LOCATION) {
                        viewModel.loadingState.setValue(3)
                    }
                }
                // For later pages only ERROR and LOADING change the panel; LOADING maps to 1 so
                // the loaded list stays visible while the next page is fetched.
                1 -> if (state != null) {
                    if (state == NetworkState.ERROR) {

                        viewModel.loadingState.setValue(2)
                    } else if (state == NetworkState.LOADING) {
                        viewModel.loadingState.setValue(1);

                    }
                }
                else -> throw NullPointerException()
            }
        }

    }


    init {
        // Both streams feed the same value, so whichever reports last decides the panel.
        loadingState.addSource(initialLoadingState, StateObserver(0, this))
        loadingState.addSource(networkState, StateObserver(1, this))

        // Each listener below finds the merchant by indexOf in the current page list; -1 stops
        // early, while a null list skips the patch but still posts null to itemChanges.
        merchantService.setListener(object : MerchantApiClient.MerchantDiscountsListener {
            override fun onMerchantDiscountsLoaded(
                merchant: Merchant,
                discounts: List<Discount>
            ) {
                val index = merchantListItems.value?.indexOf(merchant);
                if (index == -1) return
                if (index != null) {
                    // For example, a merchant at position 3 gets its discounts replaced and
                    // itemChanges then emits 3.
                    merchantListItems.value?.get(index)?.discounts = discounts
                }
                itemChanges.value = index
            }

            override fun onError(errorResponse: ErrorResponse) {
                errorEvents.value = Event(ErrorInfo(errorResponse))
            }
        })

        merchantService.setListener(object : MerchantApiClient.FavoriteAddedListener {

            override fun onFavoriteAdded(
                merchant: Merchant,
                request: FavoriteMerchant
            ) {
                val index = merchantListItems.value?.indexOf(merchant)
                if (index == -1) return
                if (index != null) {
                    // Copies the favorite flag and id from the merchant the callback returned onto
                    // the list's own item.
                    merchantListItems.value?.get(index)?.let {
                        it.isFavorite = merchant.isFavorite
                        it.favoriteId = merchant.favoriteId
                    }
                }
                itemChanges.value = index
            }

            override fun onError(errorResponse: ErrorResponse) {
                errorEvents.value = Event(ErrorInfo(errorResponse))
            }
        })

        merchantService.setListener(object : MerchantApiClient.FavoriteRemovedListener {

            override fun onFavoriteRemoved(merchant: Merchant) {
                val index = merchantListItems.value?.indexOf(merchant)
                if (index == -1) return
                if (index != null) {
                    merchantListItems.value?.get(index)?.let {
                        it.isFavorite = merchant.isFavorite
                        it.favoriteId = merchant.favoriteId
                    }
                }
                itemChanges.value = index
            }

            override fun onError(error: ErrorResponse) {
                errorEvents.value = Event(ErrorInfo(error))

            }
        })

        merchantService.setListener(object : MerchantApiClient.DiscountDetailsListener {

            override fun onDiscountDetailsLoaded(result: Discount) {
                // Discount details go out as an event on the same stream as errors, for the screen
                // to open.
                errorEvents.value = Event(DiscountSelectedEvent(result))
            }

            override fun onError(errorResponse: ErrorResponse) {
                errorEvents.value = Event(ErrorInfo(errorResponse))
            }


        });

    }

    private val merchantListItems: LiveData<PagedList<Merchant>>

    init {

        // Pages of 50 are loaded and 50 items are prefetched ahead; placeholders are off and the
        // maximum size of Int.MAX_VALUE means loaded pages are never dropped.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(50).setPrefetchDistance(50)
            .setEnablePlaceholders(false).setInitialLoadSizeHint(50)
            .setMaxSize(Int.MAX_VALUE)
            .build()
        // The factory supplies a data source for each load, and page fetches run on the executor
        // above.
        merchantListItems = LivePagedListBuilder(
            factory,
            config
        )
            .setFetchExecutor(executor)
            .build()
    }

    /** The data source factory: the search and the offer source of the next load. */
    val params get() = factory
    /**
     * Exposes the same merchant client whose listeners were registered in init.
     */
    val repository get() = merchantService
    val geopositionHelper get() = geoHelper

    fun getMerchantListItems(): LiveData<PagedList<Merchant>> {
        "merchantListItems: ${merchantListItems}"
        return merchantListItems
    }

    fun refresh() {
        // Shows the loading panel right away, before the replacement source reports.
        loadingState.value = 0
        // Invalidating the current source makes the paged list ask the factory for a new one, and
        // switchMap then follows that source's states; with no list loaded yet nothing is
        // invalidated.
        merchantListItems.value?.dataSource?.invalidate()
    }

}
