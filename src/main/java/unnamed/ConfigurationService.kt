/*
 * An API client that fetches the app configuration and hands a non-null body to the registered
 * listener. setListener must come before getAppConfiguration, because the listener is captured
 * when the call starts.
 */
package unnamed

import android.content.Context
import java.util.EventListener

/** GET /api/configuration: whether the app may be used now and the message to show. */
class ConfigurationService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface Listener : ApiListener {
        fun onAppConfiguration(appConfiguration: AppConfiguration)
    }

    private var listener: Listener? = null

    fun setListener(listener: EventListener) {
        if (listener is Listener) {
            this.listener = listener
        }
    }

    fun getAppConfiguration() {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // Copied to a local so that this call's error path and success lambda both use the
        // listener set when the call started, even if setListener runs meanwhile. A null body is
        // skipped.
        val listener = this.listener
        doApiCall(methodName, "ConfigurationService", getApiService(methodName).getConfiguration(), listener, { response ->
            response.body()?.let { listener?.onAppConfiguration(it) }
        }, {})
    }
}
