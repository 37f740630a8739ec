/*
 * Requests a savings estimate for a biller and monthly bill amount through the ApiServiceBase
 * helpers, then hands the response body to the registered SavingsEstimateListener. Registration
 * goes through setListener, which ignores listeners of other types.
 */
package unnamed

import android.content.Context
import java.math.BigDecimal
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.enclosingMethodName as getMethodName

class SavingsEstimateController(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : ApiServiceBase() {
    var listener: SavingsEstimateListener? = null

    fun setListener(l: EventListener) {
        when (l) {
            is SavingsEstimateListener -> listener = l
        }
    }

    @Keep
    fun getBsSavingsEstimate(billerId: Int, monthlyBillAmount: BigDecimal) {
        // The same enclosingMethodName helper is called here and in doApiCall, so both receive the
        // same key.
        val serviceCall = getApiService(getMethodName {}).getBillerProbability(billerId, monthlyBillAmount)
        doApiCall(
            getMethodName {},
            "GetBsSavingsEstimateService",
            serviceCall,
            listener,
            { response -> listener?.onSavingsEstimate(response.body()!!) },
            {})
    }

    interface SavingsEstimateListener : ApiListener {
        fun onSavingsEstimate(bsSavingsEstimate: BsSavingsEstimate)
    }

    companion object
}
