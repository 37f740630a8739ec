package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

/**
 * Health providers of one kind near the device (or in the searched town), 50 to a page, nearest
 * first; also keeps the member's grid menu for the savings-card tile.
 */
class ProviderListViewModel(
    val session: UserSession,
    val urls: ApiUrls,
    private val healthProviderService: HealthProviderService,
    val gridMenuController: GridMenuService,
    val connectivity: LocationTracker
) : BaseViewModel() {

    val search = RecordSearchParams()
    var gridMenuItems = GridMenuResponse()
    val navigationEvent = MutableLiveData<Event<ErrorType>>()
    val itemChanged = MutableLiveData<Int>()

    private val dataSources = MutableLiveData<ProviderListDataSource>()
    private val factory = object : DataSource.Factory<Long, Provider2>() {
        override fun create(): DataSource<Long, Provider2> =
            ProviderListDataSource(healthProviderService, connectivity, search, search.dataSourceType).also { dataSources.postValue(it) }
    }

    val providerItems: LiveData<PagedList<Provider2>> = LivePagedListBuilder(
        factory,
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).setEnablePlaceholders(false).build()
    ).build()

    val networkState: LiveData<NetworkState> = Transformations.switchMap(dataSources) { it.pageState }

    /** 0 loading, 1 list, 2 failed, 3 nothing found (or no location to search near). */
    val viewState: LiveData<Int> = Transformations.map(Transformations.switchMap(dataSources) { it.loadState }) { state ->
        when (state.status) {
            NetworkState.Status.RUNNING -> 0
            NetworkState.Status.SUCCESS -> 1
            NetworkState.Status.FAILED -> 2
            NetworkState.Status.EMPTY, NetworkState.Status.NO_LOCATION -> 3
        }
    }

    fun refreshItems() {
        dataSources.value?.invalidate()
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}

/** Keeps the member's grid menu in the provider list's view model. */
class GridMenuClickListener(private val viewModel: ProviderListViewModel) : GridMenuService.MenuListener {
    override fun onGridMenuLoaded(response: GridMenuResponse) {
        viewModel.gridMenuItems = response
    }

    override fun onError(errorResponse: ErrorResponse) {
        viewModel.navigationEvent.value = Event(ErrorInfo(errorResponse))
    }
}
