/*
 * Pages redeemed transactions 20 at a time through the given data source factory, fetching on a
 * five-thread pool shared by all instances. status follows the current data source's first load
 * and changes to 2 when a later page fails.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executors
import androidx.lifecycle.MediatorLiveData

/**
 * Redeemed fuel transactions by page, as EarnedTransactionsViewModel does for earned ones. Status:
 * 0 loading, 1 list shown, 2 failed, 3 no transactions.
 */
class RedeemedTransactionsViewModel(
    session: UserSession, urls: ApiUrls, var dataSourceFactory: RedeemedTransactionsDataSourceFactory
) : TimestampedRecord() {

    val status = MediatorLiveData<Int>().apply { value = 0 }

    /**
     * switchMap follows the factory's current data source, so when the factory creates a new one
     * these streams move to it.
     */
    val networkState: LiveData<NetworkState> = Transformations.switchMap(dataSourceFactory.dataSource) { it.networkState }
    private val initialLoading: LiveData<NetworkState> = Transformations.switchMap(dataSourceFactory.dataSource) { it.initialLoading }

    val pagedList: LiveData<PagedList<FuelRedeemedTransaction>> = LivePagedListBuilder(
        dataSourceFactory,
        PagedList.Config.Builder().setPageSize(20).setInitialLoadSizeHint(20).setEnablePlaceholders(false).build()
    ).setFetchExecutor(fetchExecutor).build()

    private companion object {
        val fetchExecutor = Executors.newFixedThreadPool(5)
    }

    init {
        status.addSource(initialLoading) {
            // Equality checks match the three fixed states, and any failed state is matched by its
            // status. Any other value leaves status unchanged.
            when {
                it == NetworkState.LOADING -> status.value = 0
                it == NetworkState.LOADED -> status.value = 1
                it == NetworkState.EMPTY -> status.value = 3
                it?.status == NetworkState.Status.FAILED -> status.value = 2
            }
        }
        // A later page failure overrides a list that is already shown, and a later success here
        // does not reset it.
        status.addSource(networkState) {
            if (it?.status == NetworkState.Status.FAILED) status.value = 2
        }
    }
}
