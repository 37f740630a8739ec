/*
 * Sends a delete request for a linked Plaid account through the shared API base and calls the
 * registered listener's onComplete when a response arrives. Call setListener first: without a
 * listener the request still runs, but nothing is notified.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class PlaidAccountController(urls: ApiUrls, session: UserSession, appContext: Context, postmanRepo: PostmanRepository) : ApiServiceBase() {
    override var session = session
    override var urls = urls
    override var appContext = appContext
    override var postmanRepo = postmanRepo
    var listener: PlaidAccountListener? = null

    @Keep
    fun deletePlaidAccount() {
        // Falls back to an empty id when the local object has no enclosing method.
        val methodId = object {}.javaClass.enclosingMethod?.name ?: ""
        val service = getApiService(methodId).deletePlaidAccount()
        doApiCall(methodName = methodId, tag = "DeletePlaidAccountService", call = service, listener = listener,
                onResponse = { listener?.onComplete() },
                onFailure = {})
    }

    fun setListener(l: EventListener) {
        // Listeners of any other EventListener type are dropped, and any earlier listener stays in
        // place.
        if (l is PlaidAccountListener) {
            listener = l
        }
    }

    interface PlaidAccountListener : ApiListener {
        fun onComplete()
    }

    class DeletePlaidAccountMarker

    companion object
}
