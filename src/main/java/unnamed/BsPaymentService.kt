/*
 * Asks the server to make the given payment the default and passes the returned BsPayment to a
 * listener. setListener must run first with a BsPaymentListener; with no listener set, the result
 * reaches no one.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class BsPaymentService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: BsPaymentListener? = null

    interface BsPaymentListener: ApiListener {
        fun onPaymentSet(payment: BsPayment)
    }

    @Keep
    fun setDefaultBsPayment(paymentId: String) {
        val call = getApiService(enclosingMethodName {}).setDefaultPayment(
            paymentId
        )
        doApiCall(enclosingMethodName {}, "SetDefaultBsPaymentService", call, listener, { response ->
            listener?.onPaymentSet(response.body()!!)
        }, {})
    }

    /**
     * Other EventListener types are ignored, leaving any earlier listener in place.
     */
    fun setListener(l: EventListener) {
        if (l is BsPaymentListener) {
            this.listener = l
        }
    }

    companion object
}
