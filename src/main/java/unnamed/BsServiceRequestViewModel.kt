/*
 * Turns the results of a service-request fetch into LiveData for observers. The constructor sets
 * the load state to Initial and registers a listener on the injected service. That listener later
 * either posts an error or stores the flattened stage/detail list and marks the list loaded.
 */
package unnamed

import java.util.ArrayList
import androidx.lifecycle.MutableLiveData

class BsServiceRequestViewModel(
    val menuUtil: NavMenuTileFactory,
    val getBsServiceRequestsService: BsServiceRequestsService,
    cmsCache: CmsCache
) : TimestampedRecord() {
    private val errorLiveData = MutableLiveData<Resource<ErrorType>>()

    companion object {
        enum class LoadState {
            Initial, ProcessingRequest, ListLoaded, Error
        }
    }

    val loadStateLiveData = MutableLiveData<LoadState>()
    val stageDetailsLiveData = MutableLiveData<ArrayList<Pair<String?, BsServiceRequest?>>>()

    init {
        loadStateLiveData.value = LoadState.Initial

        // These callbacks set LiveData values directly, so the service must invoke them on the
        // main thread.
        getBsServiceRequestsService.setListener(object: BsServiceRequestsService.Listener {
            override fun onError(errorResponse: ErrorResponse) {
                errorLiveData.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onResponse(response: BsServiceRequestsResponse) {
                // The list is stored before the state changes, so an observer reacting to
                // ListLoaded already finds the data set.
                stageDetailsLiveData.value = response.flattenToStageAndDetailList();
                loadStateLiveData.value = LoadState.ListLoaded
            }
        })
    }

    fun getErrorLiveData() = errorLiveData
}
