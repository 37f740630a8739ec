/*
 * Sends a cancel request for a single service request by id through the shared API helpers. On
 * success it notifies a listener that carries no data. setListener must be called before
 * cancelBsServiceRequests, because doApiCall receives the listener value held at that moment.
 */
package unnamed

import retrofit2.Response
import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

public class CancelBsService public constructor(
    urls: ApiUrls,
    session: UserSession,
    appContext: Context,
    postmanRepo: PostmanRepository
) : ApiServiceBase() {

    public companion object {}

    override var urls: ApiUrls = urls
    override var session: UserSession = session
    override var appContext: Context = appContext
    override var postmanRepo: PostmanRepository = postmanRepo
    private var listener: CancelBsListener? = null

    @Keep
    fun cancelBsServiceRequests(serviceRequestId: String) {
        val call = getApiService(enclosingMethodName {}).cancelServiceRequest(
            serviceRequestId
        )
        // The response is typed Any and is never read, so a successful status alone triggers
        // onComplete.
        val success: (Response<Any>) -> Unit = { it ->
            run {
                listener?.onComplete()
            }
        }
        // Failure is a no-op here; the listener passed to doApiCall is the only other channel.
        val failure: () -> Unit = {}
        doApiCall(
            enclosingMethodName {}, "CancelBsServiceRequestsService", call, listener,
            success, failure
        )
    }

    /**
     * Only a CancelBsListener replaces the field; any other listener is ignored and the old one is
     * kept.
     */
    public fun setListener(l: EventListener) {
        if (l is CancelBsListener) {
            this.listener = l
        }
    }

    public interface CancelBsListener : ApiListener {
        public fun onComplete()
    }
}
