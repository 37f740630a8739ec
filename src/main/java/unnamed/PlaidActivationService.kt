/*
 * Sends a Plaid account-activation request through the BaseApiClient call path and reports success
 * to a registered listener.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.ActivateWithPlaid as ActivateWithPlaidRequest

class PlaidActivationService(override var urls: ApiUrls,
                             override var session: UserSession,
                             override var appContext: Context,
                             override var postmanRepo: PostmanRepository): BaseApiClient() {

    companion object

    interface PlaidActivationListener: ApiListener {
        fun onComplete()
    }

    @Keep
    fun postPlaidAccount(body: ActivateWithPlaidRequest) {
        // Name of this method, used to pick the API service and tag the call
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // The listener is passed to doApiCall as it is at call time. The success lambda reads the
        // field again when it runs, so a listener replaced in between is the one notified.
        doApiCall(methodName,
            "ActivateWithPlaidService",
            getApiService(methodName).linkPlaidAccount(body),
            listener,
            { listener?.onComplete() },
            { /* no-op */ })
    }

    private var listener: PlaidActivationListener? = null
    /**
     * Any EventListener that is not a PlaidActivationListener is ignored, and the previous
     * listener stays in place.
     */
    fun setListener(l: EventListener) { if (l is PlaidActivationListener) listener = l }
}
