/*
 * Sends a multipart request to create a BillShark service request and forwards the response body
 * to a ServiceListener. setListener must be called first, because until a ServiceListener is
 * stored the success callback does nothing.
 */
package unnamed

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.util.EventListener
import java.util.HashMap
import okhttp3.RequestBody
import androidx.annotation.Keep
import unnamed.enclosingMethodName as getMethodName

class BillSharkService(override var urls: ApiUrls, override var session: UserSession, override var appContext: Context, override var postmanRepo: PostmanRepository) : BaseApiClient() {
    private var listener: ServiceListener? = null


    interface ServiceListener : ApiListener {
        fun onResponse(body: Any)
    }



    @Keep
    fun createBsServiceRequest(billerId: Int, monthlyBillAmount: BigDecimal, serviceRequest: HashMap<String, RequestBody>, files: List<File>) {
        val service = getApiService(getMethodName {})
        // The files are converted into multipart parts and sent together with the biller id, the
        // amount and the named text parts.
        doApiCall(getMethodName {},
                "CreateBsServiceRequestsService",
                service.createServiceRequest(billerId, monthlyBillAmount, serviceRequest, getMultipartFileParts(files)),
                listener,
                {listener?.onResponse(it.body()!!)},
                {})
    }


    /**
     * Any EventListener that is not a ServiceListener is ignored, and the previously stored
     * listener is kept.
     */
    fun setListener(eventListener: EventListener) {
        when (eventListener) {
            is ServiceListener -> {
                this.listener = eventListener
            }
        }
    }




    companion object
}
