/*
 * Deletes the user's fuel account through the shared API client and calls the listener's
 * onComplete on success. setListener keeps only a DeleteFuelAccountListener, and the public field
 * can also be set directly.
 */
package unnamed

import android.content.Context

import java.util.EventListener
import androidx.annotation.Keep

class FuelAccountService (
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo : PostmanRepository
):
    BaseApiClient() {

    companion object

    var listener: DeleteFuelAccountListener? = null

    interface DeleteFuelAccountListener : ApiListener {
        fun onComplete()
    }

    @Keep
    fun deleteFuelAccount() {
        // The anonymous object's enclosing method supplies this method's name for the service
        // lookup and the call.
        val method = object {}.javaClass.enclosingMethod?.name ?: ""

        doApiCall(method, "DeleteFuelAccountService",
            getApiService(method).deleteFuelAccount(), listener, {
                listener?.onComplete()
            }, {})
    }

    fun setListener(l: EventListener) {
        if (l is DeleteFuelAccountListener) listener = l
    }
}
