/*
 * Sends a fuel-account creation request through the shared API client and calls onComplete on the
 * registered ActivateFuelListener when a response arrives; the failure handler does nothing. The
 * listener is handed to doApiCall when the request is built, so setListener should run before
 * activateFuelWithGalneVio.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class FuelService(
        override var urls: ApiUrls,
        override var session: UserSession,
        override var appContext: Context,
        override var postmanRepo: PostmanRepository) : BaseApiClient() {

    interface ActivateFuelListener : ApiListener {
        fun onComplete()
    }

    @Keep
    fun activateFuelWithGalneVio(body: UserPhoneData) {
        // Finds the name of this enclosing method through an anonymous object's class, falling
        // back to an empty string; the name picks the API service and labels the call.
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        doApiCall(
            methodName = method,
            tag = "ActivateFuelWithGalneVioService",
            call = getApiService(method).createFuelAccount(body),
            listener = listener,
            onResponse = { _: ApiResponse<Any> -> listener?.onComplete() },
            onFailure = ActivateFuelNoOp
        )
    }

    object ActivateFuelNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    var listener: ActivateFuelListener? = null

    /**
     * Only an ActivateFuelListener is kept; any other listener is ignored and leaves the current
     * one in place.
     */
    fun setListener(l: EventListener) {
        when (l) {
            is ActivateFuelListener -> listener = l
            else -> {
                // NOOP
            }
        }
    }

    companion object
}
