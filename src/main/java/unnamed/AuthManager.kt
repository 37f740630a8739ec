/*
 * Authenticates a loan payment for the signed-in member through the shared API call helper,
 * passing the reply to an optional listener registered beforehand with setListener.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import java.util.EventListener

class AuthManager(override var urls: ApiUrls,
                  override var session: UserSession,
                  override var appContext: Context,
                  override var postmanRepo: PostmanRepository) : ApiServiceBase() {

    private var listener: AuthListener? = null

    @Keep
    fun authenticate() {
        // The anonymous object's enclosing method gives the name "authenticate", which selects the
        // service and labels the call.
        val methodName = object : Any() {}.javaClass.enclosingMethod?.name ?: ""
        val authListener = listener

        // A null member id is sent as an empty string, and the error callback does nothing.
        doApiCall(methodName,
            "PayigyService",
            getApiService(methodName).authenticateLoanPayment(session.currentUser.memberId
                        ?: ""), authListener, { response ->
            authListener?.onAuthResponse(response.body()!!)
        }, {})
    }

    /**
     * Any listener that is not an AuthListener is ignored, and the previous one stays.
     */
    fun setListener(listener: EventListener) {
        if (listener is AuthManager.AuthListener)
            this.listener = listener
    }

    interface AuthListener : ApiListener {
        fun onAuthResponse(response: AuthResponse)
    }

    companion object
}
