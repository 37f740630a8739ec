/*
 * Four API clients for bill negotiation share one pattern on top of BaseApiClient. Each has a
 * nested listener interface, a private nullable listener, and a setListener that accepts any
 * EventListener but keeps it only when it implements that client's interface. Each request method
 * hands doApiCall its own method name, a service label, the API call, the listener and a success
 * lambda. Three clients pass the parsed body to their listener; the card removal client only
 * signals completion.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

/* Bill negotiation calls the tree names but does not hold, written like BsPaymentsService. */

/** The dashboard: bills submitted and amount saved. */
class BsDashboardService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface BsDashboardListener : ApiListener {
        fun onDashboardLoaded(response: BsDashboardResponse)
    }

    private var listener: BsDashboardListener? = null

    fun setListener(l: EventListener) {
        // A listener of another type is ignored with no error, and any earlier listener stays in
        // place.
        if (l is BsDashboardListener) listener = l
    }

    @Keep
    fun getBsDashboard() {
        // The anonymous object's enclosing method is getBsDashboard itself, so methodName is that
        // name read at run time. The @Keep above keeps the method under that name.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // The success lambda reads the listener field when the response arrives, so a listener set
        // after the call still receives it. body() is asserted non-null with !!, so a success
        // without a body throws instead of reaching the listener.
        doApiCall(methodName, "GetBsDashboardService", getApiService(methodName).getDashboard(), listener,
            { response -> listener?.onDashboardLoaded(response.body()!!) }, {})
    }
}

/** The billers to negotiate or cancel, by category. */
class BsBillersService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface Listener : ApiListener {
        fun onResponse(response: BillersResponse)
    }

    private var listener: Listener? = null

    fun setListener(l: EventListener) {
        if (l is Listener) listener = l
    }

    @Keep
    fun getBsBillers() {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(methodName, "GetBsBillersService", getApiService(methodName).getBillers(), listener,
            { response -> listener?.onResponse(response.body()!!) }, {})
    }
}

/** The member's service requests, grouped by stage. */
class BsServiceRequestsService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface Listener : ApiListener {
        fun onResponse(response: BsServiceRequestsResponse)
    }

    private var listener: Listener? = null

    fun setListener(l: EventListener) {
        if (l is Listener) listener = l
    }

    @Keep
    fun getBsServiceRequests() {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(methodName, "GetBsServiceRequestsService", getApiService(methodName).getServiceRequests(), listener,
            { response -> listener?.onResponse(response.body()!!) }, {})
    }
}

/** Removes a saved card. */
class DetachPaymentService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface DetachListener : ApiListener {
        fun onComplete()
    }

    private var listener: DetachListener? = null

    fun setListener(l: EventListener) {
        if (l is DetachListener) listener = l
    }

    @Keep
    fun detachBsPayment(paymentId: String) {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // Success ignores the response and only calls onComplete().
        doApiCall(methodName, "DetachBsPaymentService", getApiService(methodName).deletePayment(paymentId), listener,
            { listener?.onComplete() }, {})
    }
}
