/*
 * Requests one page of redeemed fuel transactions through the shared API call helper and hands the
 * response body to the registered listener. Call setListener first; otherwise the request still
 * runs but its result is dropped.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class FuelTransactionsApi(
        override var urls: ApiUrls,
        override var session: UserSession, // Object to manage session details
        override var appContext: Context,
        override var postmanRepo: PostmanRepository
) : BaseApiClient() {
    companion object

    // OnListeners Interfaces
    interface RedeemedTransactionsListener : ApiListener {
        fun onTransactionsLoaded(transactions: FuelRedeemedTransactions)
    }

    private var listener: RedeemedTransactionsListener? = null

    // API Functions
    @Keep
    fun getRedeemedFuelTransactions(
            pageNumber: Int,
            pageSize: Int
    ) {
        // Reflection on an anonymous object yields this method's own name, which both labels the
        // call and selects the service.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(
                methodName,
                "FuelRedeemedTransactionsService",
                getApiService(methodName).getRedeemedFuelTransactions(pageNumber, pageSize),
                listener,
                { response ->
                    listener?.onTransactionsLoaded(response.body()!!)
                },
                {}
        )
    }

    /**
     * Only a RedeemedTransactionsListener is stored; any other listener type is ignored and the
     * previous one stays.
     */
    fun setListener(l: EventListener) {
        when (l) {
            is RedeemedTransactionsListener -> listener = l
        }
    }
}
