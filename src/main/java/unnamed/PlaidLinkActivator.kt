/*
 * Fetches a Plaid link token through the inherited doApiCall and passes the response body to the
 * registered listener's onActivated. Call setListener first; without a listener the request still
 * goes to doApiCall, but onActivated is never called.
 */
package unnamed

import android.content.Context

import java.util.EventListener
import androidx.annotation.Keep
import unnamed.LinkTokenResponse as ActivationResult

class PlaidLinkActivator(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: PlaidLinkListener? = null

    @Keep
    fun getPlaidLinkToken() {
        // Name of the calling method, used to tag the request
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // The last lambda is empty, so this method adds no failure handling of its own.
        doApiCall(methodName, "ActivateWithPlaidService", getApiService(methodName).getPlaidLinkToken(), listener, { response ->
            listener?.onActivated(response.body()!!)
        }, {})
    }

    interface PlaidLinkListener : ApiListener {
        /**
         * ActivationResult is the import alias for LinkTokenResponse.
         */
        fun onActivated(result: ActivationResult)
    }

    fun setListener(l: EventListener) {
        // An argument that is not a PlaidLinkListener is ignored, so any earlier listener stays in
        // place.
        if (l is PlaidLinkListener) {
            listener = l
        }
    }

    companion object
}
