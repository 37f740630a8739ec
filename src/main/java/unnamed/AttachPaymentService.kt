/*
 * Attaches a payment through the member API by sending a BsPaymentToken, and passes the resulting
 * payment or any error to the registered PaymentListener.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.BsPayment as Payment
import unnamed.enclosingMethodName as getMethodName

class AttachPaymentService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : ApiServiceBase() {

    companion object

    private var listener: PaymentListener? = null

    interface PaymentListener : ApiListener {
        fun onPaymentAttached(payment: Payment)
    }

    /**
     * Listeners of any other type are ignored, and the previous listener stays.
     */
    fun setListener(l: EventListener) {
        if (l is PaymentListener) {
            listener = l
        }
    }

    @Keep
    fun attachBsPayment(body: BsPaymentToken) {
        // The enclosing method's name is the key for mock routing and for the log entries.
        val methodName = getMethodName {}
        val call = getApiService(methodName).createPayment(body)

        // A successful response with an empty body throws in onResponse, and doApiCall reports
        // that as onError.
        doApiCall(
            methodName = methodName,
            tag = "AttachBsPaymentService",
            call = call,
            listener = listener,
            onResponse = { response ->
                listener?.onPaymentAttached(response.body()!!)
            },
            onFailure = {}
        )
    }
}
