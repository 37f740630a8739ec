/*
 * Pages fuel earned transactions from a data source factory and turns the current source's load
 * states into one integer status for the screen. Both state streams follow whichever data source
 * the factory last published, through switchMap. The init block feeds them into status through two
 * StatusObserver instances. Fetches run on a five-thread pool that this class owns and shuts down
 * when it is cleared.
 */
package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData

class EarnedTransactionsViewModel(
    session: UserSession, urls: ApiUrls, var dataSourceFactory: EarnedTransactionsDataSourceFactory
) : TimestampedRecord() {

    companion object

    val loadState = MutableLiveData<Resource<ErrorType>>()

    /**
     * Status codes, as the screen shows them: 0 loading, 1 list shown, 2 failed, 3 no transactions.
     */
    val status: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        value = 0
    }

    /**
     * Five threads serve the paged list's fetches. onCleared shuts the pool down so its threads do
     * not outlive the view model.
     */
    private val executorService = Executors.newFixedThreadPool(5)
    val executor: Executor = executorService

    override fun onCleared() {
        super.onCleared()
        executorService.shutdown()
    }

    /**
     * When the factory emits a new data source, switchMap stops following the old source's state
     * and follows the new one's.
     */
    val networkState: LiveData<NetworkState> =
            Transformations.switchMap(dataSourceFactory.dataSource, ValueSelector.networkStateSelector)
    val initialLoading: LiveData<NetworkState> =
            Transformations.switchMap(dataSourceFactory.dataSource, ValueSelector.initialLoadingSelector)

    /**
     * Index 0 selects networkState and index 1 selects initialLoading. Any other index throws, so
     * the two shared companion instances cover the only valid cases.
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

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below initialLoading
     * and networkState. If it were placed above them, it would register null sources.
     */
    init {
        status.addSource(initialLoading, StatusObserver(0, this))
        status.addSource(networkState, StatusObserver(1, this))
    }

    /**
     * Pages and the initial load are 20 items each, and the next page is fetched when the list is
     * within 20 items of its end. There are no placeholders, and Int.MAX_VALUE lets the list grow
     * without dropping pages.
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
     * Only the initial-load observer sets 1 and 3; a later page's success leaves status unchanged.
     */
    private class StatusObserver(private val index: Int, private val viewModel: EarnedTransactionsViewModel) : Observer<NetworkState> {

        override fun onChanged(o: NetworkState?) {
            when (index) {
                0 -> {
                    if (o != null) {
                        if(o == NetworkState.LOADED) {
                            viewModel.status.value = 1
                        } else if(o == NetworkState.EMPTY) {
                            viewModel.status.value = 3
                        } else if(o.status == NetworkState.Status.FAILED) {
                            viewModel.status.value = 2
                        } else if(o == NetworkState.LOADING){
                            viewModel.status.value = 0
                        }
                    }

                }
                1 -> {
                    if (o != null) {
                        if(o.status == NetworkState.Status.FAILED) {
                            viewModel.status.value = 2
                        } else if(o == NetworkState.LOADING){
                            viewModel.status.value = 1
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
