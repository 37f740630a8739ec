/*
 * Makes two API calls through BaseApiClient's doApiCall. One fetches a single transaction's
 * details for listener. The other fetches one page of earned transactions for the paging data
 * source, which sets earnedListener just before each call.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep

/** A fuel transaction's details, and the pages of earned transactions. */
class FuelTransactionsService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface FuelTransactionsListener : ApiListener {
        fun onFuelTransaction(item: FuelTransactionDetails)
    }

    interface EarnedTransactionsListener : ApiListener {
        fun onTransactionsLoaded(transactions: EarnedFuelTransactions)
    }

    var listener: FuelTransactionsListener? = null
    var earnedListener: EarnedTransactionsListener? = null

    @Keep
    fun getFuelTransactionDetails(transactionId: String) {
        // The anonymous object's enclosing method gives this function's own name. That name both
        // keys doApiCall and picks the API service, and @Keep stops shrinking from renaming it.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(methodName, "GetFuelTransactionDetailsService",
            getApiService(methodName).getFuelTransactionDetails(transactionId), listener,
            { response -> listener?.onFuelTransaction(response.body()!!) }, {})
    }

    @Keep
    fun getEarnedFuelTransactions(pageNumber: Int, pageSize: Int) {
        // Same name lookup as above, here giving the earned-transactions method's name.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // The listener of this request, so a later page's listener does not take its answer.
        val pageListener = earnedListener
        doApiCall(methodName, "FuelEarnedTransactionsService",
            getApiService(methodName).getEarnedFuelTransactions(pageNumber, pageSize), pageListener,
            { response -> pageListener?.onTransactionsLoaded(response.body()!!) }, {})
    }
}
