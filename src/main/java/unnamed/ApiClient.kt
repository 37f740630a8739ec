/*
 * Sends a logout request through the base client's service and reports the result to one
 * registered completion listener. setListener stores a listener only when it is a
 * CompletionListener. logout captures that listener when the call starts. The request type used to
 * get the service and to log the response is this method's own name, read by reflection.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Context
import android.content.SharedPreferences
import java.util.EventListener
import androidx.annotation.Keep

class ApiClient(urls: ApiUrls,
                appContext: Context,
                val settings: SharedPreferences,
                postmanRepo: PostmanRepository) : BaseApiClient() {

    override var urls = urls
    override var appContext = appContext
    override var postmanRepo = postmanRepo
    override var session = UserSession(appContext, settings)
    @JvmField
    var listener: CompletionListener? = null

    @Keep
    fun logout() {
        // Name of this method, used as the request type
        val method = object {}.javaClass.enclosingMethod
        val requestType = method?.name ?: ""
        // Copying the listener here means the callbacks report to the listener present when logout
        // started, even if setListener replaces it before the response arrives.
        val completionListener = listener

        getApiService(requestType).logout().enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Retrofit delivers every HTTP response here, including error status codes, so
                // onComplete runs for those too; only transport failures go to onFailure.
                logResponseInfo("okhttp", requestType, call, response)
                completionListener?.onComplete()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                handleFailureCallback(completionListener, call, t)
            }
        })
    }

    interface CompletionListener : ApiListener {
        fun onComplete()
    }

    /**
     * An EventListener of any other type is ignored, leaving the current listener unchanged.
     */
    fun setListener(listener: EventListener) {
        when (listener) {
            is CompletionListener -> this.listener = listener
        }
    }

    companion object
}
