/*
 * API client that asks for an identity-monitoring redirect URL for the current member and passes
 * it to a registered listener. setListener should run before authenticateIdentityMonitoring;
 * without a listener the call still runs, but nobody receives the URL.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import java.util.EventListener

class IdentityMonitoringService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var identityMonitoringListener: IdentityMonitoringListener? = null

    @Keep
    fun authenticateIdentityMonitoring() {
        // Takes the enclosing method's name through an anonymous object's class, so the name given
        // to getApiService and doApiCall follows this function; @Keep stops shrinkers renaming it.
        val method = object {}.javaClass.enclosingMethod?.name.orEmpty()
        val api = getApiService(method)
        // A missing member id is sent as an empty string.
        val call = api.authenticateIdentityMonitoring(session.currentUser.memberId.orEmpty())
        doApiCall<RedirectUrlData>(
            tag = "IdentityMonitoringService",
            methodName = method,
            call = call,
            listener = identityMonitoringListener,
            onResponse = { response ->
                identityMonitoringListener?.onRedirectUrl(response.body()!!.redirectUrl)
            },
            onFailure = {}
        )
    }

    fun setListener(listener: EventListener) {
        // A listener of any other EventListener type is silently ignored, and the earlier listener
        // stays in place.
        if (listener is IdentityMonitoringListener) {
            this.identityMonitoringListener = listener
        }
    }

    interface IdentityMonitoringListener : ApiListener {
        fun onRedirectUrl(redirectUrl: String)
    }
}
