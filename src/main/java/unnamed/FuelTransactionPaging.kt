/*
 * Feeds the paging library with earned and redeemed fuel transactions, page by page. Both data
 * sources start at page 1. Each one asks its client for a page through a private request that sets
 * a listener and then starts the call, and hands the result to loadPage, which posts the load
 * state and works out the next key. Each factory makes a new data source on every create and posts
 * it, so after a refresh observers reach the newest source's state LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

/*
 * Paged earned and redeemed fuel transactions (paging 2). Pages count from 1; a page shorter than
 * the page size is the last one.
 */

/** One page request; calls back with the items or the error. */
private fun <T> loadPage(
    request: (page: Int, size: Int, onLoaded: (List<T>) -> Unit, onError: (ErrorResponse) -> Unit) -> Unit,
    page: Int, size: Int, state: MutableLiveData<NetworkState>, initial: MutableLiveData<NetworkState>?,
    deliver: (List<T>, Int?) -> Unit
) {
    // Both LiveData go to LOADING before the call. Initial is null for later pages, so only the
    // first load drives initialLoading.
    state.postValue(NetworkState.LOADING)
    initial?.postValue(NetworkState.LOADING)
    request(page, size, { items ->
        state.postValue(NetworkState.LOADED)
        // Only the first load tells an empty result apart from a filled one, so the screen can
        // show an empty state; later pages report just LOADED.
        initial?.postValue(if (items.isEmpty()) NetworkState.EMPTY else NetworkState.LOADED)
        // A full page means more may follow. With size 20, 20 items from page 3 give next key 4,
        // while 7 or 0 items give null and the list stops asking.
        deliver(items, if (items.size < size) null else page + 1)
    }, { error ->
        val failed = NetworkState(NetworkState.Status.FAILED, error.message, null, 4)
        // On failure the page callback is not called; only the two LiveData carry the error
        // message.
        state.postValue(failed)
        initial?.postValue(failed)
    })
}

class EarnedTransactionsDataSource(private val service: FuelTransactionsService) :
    PageKeyedDataSource<Int, FuelEarnedTransaction>() {

    val networkState = MutableLiveData<NetworkState>()
    val initialLoading = MutableLiveData<NetworkState>()

    private fun request(page: Int, size: Int, onLoaded: (List<FuelEarnedTransaction>) -> Unit, onError: (ErrorResponse) -> Unit) {
        // The listener is set on the shared service right before the call. The service captures it
        // for each request, so every page answers its own callback.
        service.earnedListener = object : FuelTransactionsService.EarnedTransactionsListener {
            override fun onTransactionsLoaded(transactions: EarnedFuelTransactions) = onLoaded(transactions.transactions)
            override fun onError(errorResponse: ErrorResponse) = onError(errorResponse)
        }
        service.getEarnedFuelTransactions(page, size)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FuelEarnedTransaction>) =
        loadPage(::request, 1, params.requestedLoadSize, networkState, initialLoading) { items, next -> callback.onResult(items, null, next) }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FuelEarnedTransaction>) =
        loadPage(::request, params.key, params.requestedLoadSize, networkState, null) { items, next -> callback.onResult(items, next) }

    /**
     * Pages only go forward from page 1, so there is nothing earlier to load.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FuelEarnedTransaction>) {}
}

class EarnedTransactionsDataSourceFactory(private val service: FuelTransactionsService) :
    DataSource.Factory<Int, FuelEarnedTransaction>() {
    /** The newest data source; a refresh (invalidate) makes a new one. */
    val dataSource = MutableLiveData<EarnedTransactionsDataSource>()

    override fun create(): DataSource<Int, FuelEarnedTransaction> =
        EarnedTransactionsDataSource(service).also { dataSource.postValue(it) }
}

class RedeemedTransactionsDataSource(private val api: FuelTransactionsApi) :
    PageKeyedDataSource<Int, FuelRedeemedTransaction>() {

    val networkState = MutableLiveData<NetworkState>()
    val initialLoading = MutableLiveData<NetworkState>()

    private fun request(page: Int, size: Int, onLoaded: (List<FuelRedeemedTransaction>) -> Unit, onError: (ErrorResponse) -> Unit) {
        // Same order as the earned source: the listener first, then the request that answers it.
        api.setListener(object : FuelTransactionsApi.RedeemedTransactionsListener {
            override fun onTransactionsLoaded(transactions: FuelRedeemedTransactions) = onLoaded(transactions.transactions)
            override fun onError(errorResponse: ErrorResponse) = onError(errorResponse)
        })
        api.getRedeemedFuelTransactions(page, size)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FuelRedeemedTransaction>) =
        loadPage(::request, 1, params.requestedLoadSize, networkState, initialLoading) { items, next -> callback.onResult(items, null, next) }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FuelRedeemedTransaction>) =
        loadPage(::request, params.key, params.requestedLoadSize, networkState, null) { items, next -> callback.onResult(items, next) }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FuelRedeemedTransaction>) {}
}

class RedeemedTransactionsDataSourceFactory(private val api: FuelTransactionsApi) :
    DataSource.Factory<Int, FuelRedeemedTransaction>() {
    /**
     * Holds the newest redeemed data source, which is replaced on each create.
     */
    val dataSource = MutableLiveData<RedeemedTransactionsDataSource>()

    override fun create(): DataSource<Int, FuelRedeemedTransaction> =
        RedeemedTransactionsDataSource(api).also { dataSource.postValue(it) }
}
