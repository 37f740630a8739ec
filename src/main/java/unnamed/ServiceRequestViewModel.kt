/*
 * Holds the state of one service request screen as LiveData and wires two services' callbacks into
 * it at construction. Stage detail results move processingState from ToProcess to ContentAvailable
 * or to Error. Cancel results always set ContentAvailable, then post through navigationEvents
 * either a move to the service request list or an error.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.GalneVio.R

/**
 * One service request: its stage details, and cancelling it while it is still new. After a
 * cancel the screen goes back to the request list, which loads again.
 */
class ServiceRequestViewModel(
    val menuUtil: NavMenuTileFactory,
    val stageDetailsViewModel: BsStageDetailsViewModel,
    val cancelService: CancelBsService,
    val cmsCache: CmsCache
) : BaseViewModel() {

    /**
     * The enum sits inside an otherwise empty class, so it is referenced as
     * ProcessingState.ProcessingRequest.
     */
    class ProcessingState {
        enum class ProcessingRequest { ToProcess, ContentAvailable, Fetching, Error }
    }

    val serviceRequest = MutableLiveData<BsServiceRequest>()
    val stageDetails = MutableLiveData<StageDetails>()
    val processingState = MutableLiveData<ProcessingState.ProcessingRequest>()
    /**
     * Carries both errors and navigation requests as ErrorType wrapped in Resource; observers tell
     * them apart by the wrapped type.
     */
    val navigationEvents = MutableLiveData<Resource<ErrorType>>()

    init {
        // Starts at ToProcess so observers see a defined state before any stage details arrive.
        processingState.value = ProcessingState.ProcessingRequest.ToProcess
        stageDetailsViewModel.setListener(object : BsStageDetailsViewModel.BsStageDetailsListener {
            override fun onBsStageDetails(stageDetails: StageDetails) {
                this@ServiceRequestViewModel.stageDetails.value = stageDetails
                processingState.value = ProcessingState.ProcessingRequest.ContentAvailable
            }

            override fun onError(errorResponse: ErrorResponse) {
                processingState.value = ProcessingState.ProcessingRequest.Error
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
            }
        })
        cancelService.setListener(object : CancelBsService.CancelBsListener {
            override fun onComplete() {
                // Both cancel outcomes set ContentAvailable, replacing whatever state was showing.
                processingState.value = ProcessingState.ProcessingRequest.ContentAvailable
                navigationEvents.value = Resource(NavigateParameters(R.id.nav_fragment_bs_service_requests, false))
            }

            override fun onError(errorResponse: ErrorResponse) {
                processingState.value = ProcessingState.ProcessingRequest.ContentAvailable
                // A failed cancel keeps the content shown and reports the error, unlike a
                // stage-details failure, which switches to Error.
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
            }
        })
    }
}
