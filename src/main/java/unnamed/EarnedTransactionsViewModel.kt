package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class EarnedTransactionsViewModel(
    session: UserSession, urls: ApiUrls, var dataSourceFactory: EarnedTransactionsDataSourceFactory
) : TimestampedRecord() {

    companion object

    val loadState = wf<Resource<ErrorType>>()

    /**
     * Status codes: 0 before any load, 1 running, 2 initial load succeeded, 3 failed.
     */
    val status: MutableStateLiveData<Int> = MutableStateLiveData<Int>().apply {
        value = 0
    }

    val executor: Executor = Executors.newFixedThreadPool(5)

    /**
     * switchMap follows each new data source the factory publishes, so state is read only from the
     * current one.
     */
    val networkState: LiveData<NetworkState> =
            Transformations.switchMap(dataSourceFactory.dataSource, ValueSelector.networkStateSelector)
    val initialLoading: LiveData<NetworkState> =
            Transformations.switchMap(dataSourceFactory.dataSource, ValueSelector.initialLoadingSelector)

    /**
     * Index 0 selects networkState and 1 selects initialLoading; any other index throws.
     */
    private class ValueSelector(private val index: Int) : Function<EarnedTransactionsDataSource, LiveData<NetworkState>> {
        override fun apply(o: EarnedTransactionsDataSource): LiveData<NetworkState> {
            return when (index) {
                0 -> {
                    o.networkState
                }
                1 -> {
                    o.initialLoading
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            val networkStateSelector = ValueSelector(0)
            val initialLoadingSelector = ValueSelector(1)
        }
    }

    init {
        // Both sources write the same status, so whichever reports last decides the value.
        status.addSource(initialLoading, StatusObserver(0, this))
        status.addSource(networkState, StatusObserver(1, this))
    }

    /**
     * Prefetch 20 starts the next load once the user is within 20 items of the end; no
     * placeholders means size equals loaded items; the Int.MAX_VALUE cap means loaded pages are
     * never dropped.
     */
    val pagedList: LiveData<PagedList<FuelEarnedTransaction>> =
            LivePagedListBuilder(
                    dataSourceFactory,
                    PagedList.Config.Builder()
                            .setPageSize(20)
                            .setInitialLoadSizeHint(20)
                            .setEnablePlaceholders(false)
                            .setPrefetchDistance(20)
                            .setMaxSize(Int.MAX_VALUE)
                            .build())
                    .setFetchExecutor(executor)
                    .build()

    /**
     * Only the initial-load observer sets 2; a later page's SUCCESS leaves status unchanged.
     */
    private class StatusObserver(private val index: Int, private val viewModel: EarnedTransactionsViewModel) : Observer<NetworkState> {

        override fun onChanged(o: NetworkState?) {
            when (index) {
                0 -> {
                    if (o != null) {
                        if(o == NetworkState.SUCCESS) {
                            viewModel.status.value = 2
                        } else if(o == NetworkState.FAILED) {
                            viewModel.status.value = 3
                        } else if(o == NetworkState.RUNNING){
                            viewModel.status.value = 1
                        }
                    }

                }
                1 -> {
                    if (o != null) {
                        if(o == NetworkState.FAILED) {
                            viewModel.status.value = 3
                        } else if(o == NetworkState.RUNNING){
                            viewModel.status.value = 1
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
