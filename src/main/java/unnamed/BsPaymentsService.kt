/*
 * Fetches payments from the API service and hands the loaded list to a registered listener.
 * getBsPayments builds the call through getApiService, then runs it with doApiCall, passing the
 * listener, a success callback and an error action. Call setListener before getBsPayments, or the
 * loaded list is delivered to no one.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.enclosingMethodName as wrapAction

class BsPaymentsService(override var urls: ApiUrls, override var session: UserSession, override var appContext: Context,
                        override var postmanRepo: PostmanRepository): BaseApiClient() {
    private var listener: BsPaymentsListener? = null
    /**
     * Only a BsPaymentsListener is kept; any other EventListener is ignored and the previous
     * listener stays.
     */
    fun setListener(l: EventListener) { if (l is BsPaymentsListener) listener = l }
    interface BsPaymentsListener: ApiListener {
        fun onBsPaymentsLoaded(payments:List<BsPayment>)
    }
    /**
     * Empty callable objects passed to wrapAction; invoking them does nothing.
     */
    object BsPaymentsServiceFactory: ()-> Unit { override fun invoke() {} }
    object BsPaymentsApiCallAction: ()-> Unit { override fun invoke() {} }
    @Keep fun getBsPayments() {
        val call = this.getApiService(wrapAction(BsPaymentsServiceFactory))
                .getBillSharkPayments()
        // The success lambda uses result.body()!!, so a null response body throws instead of
        // reaching the listener.
        doApiCall(wrapAction(BsPaymentsApiCallAction), "GetBsPaymentsService", call, listener,
                        { result ->
                            this.listener?.onBsPaymentsLoaded(result.body()!!)
                        }, BsPaymentsErrorAction)
    }
    companion object
    object BsPaymentsErrorAction: () -> Unit { override fun invoke() {} }
}
