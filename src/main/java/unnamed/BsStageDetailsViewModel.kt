/*
 * Asks the inherited API helpers for a service request's stage details and hands the response body
 * to the registered BsStageDetailsListener. Call setListener before the response arrives. The
 * success lambda reads the listener field only when it runs, so a missing listener drops the
 * result. The error lambda does nothing here.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import unnamed.enclosingMethodName as tagOf

class BsStageDetailsViewModel(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : ApiServiceBase() {

    interface BsStageDetailsListener : ApiListener {
        fun onBsStageDetails(stageDetails: StageDetails)
    }

    private var listener: BsStageDetailsListener? = null

    fun getBsStageDetails(serviceRequestId: String) {
        val service = getApiService(tagOf {})
        val call = service.getServiceRequestStageDetails(serviceRequestId)
        val tag = tagOf {}
        val title = "GetBsStageDetailService"
        val onSuccess: (ApiResponse<StageDetails>) -> Unit = { response ->
            listener?.onBsStageDetails(response.body()!!)
        }
        val onError: () -> Unit = {}

        doApiCall(
            tag,
            title,
            call,
            listener,
            onSuccess,
            onError)
    }

    /**
     * Any other EventListener type is ignored, and the previously set listener stays in place.
     */
    fun setListener(l: EventListener) {
        if (l is BsStageDetailsListener) {
            listener = l
        }
    }

    companion object
}
