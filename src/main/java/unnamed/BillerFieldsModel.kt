/*
 * Fetches the input fields for a biller and passes the response body to a registered listener.
 * getBsBillerFields gets a service keyed by the enclosing method's name, builds the call, and
 * gives it to the base client's doApiCall with a success callback. Call setListener first: while
 * the listener is null, the success callback calls nothing.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.enclosingMethodName as methodNameOf

class BillerFieldsModel
constructor(override var urls: ApiUrls,
            override var session: UserSession,
            override var appContext: Context,
            override var postmanRepo: PostmanRepository) : BaseApiClient()
{
    interface BillerFieldsListener : ApiListener {
        fun onBillerFieldsLoaded(response: BillerFieldsResponse)
    }

    @Keep
    fun getBsBillerFields(billerId: Int) {
        val billNamesService = getApiService(methodNameOf { })
        val call = billNamesService.getBillerFields(billerId)

        doApiCall(methodNameOf { },
            "GetBillerFieldsService",
            call,
            listener,
            { response -> listener?.onBillerFieldsLoaded(response.body()!!) },
            { })
    }

    private var listener: BillerFieldsListener? = null

    // Only a BillerFieldsListener is stored; any other EventListener leaves the current listener
    // unchanged.
    fun setListener(listener: EventListener)
    {
        when (listener)
        {
            is BillerFieldsListener -> this.listener = listener
        }
    }

    companion object
    {
    }

}
