/*
 * Fetches the fuel account balance through the shared API helpers and passes the parsed
 * FuelAccountBalance, imported as FuelBalanceResponse, to a listener. It derives its API name from
 * its own method at runtime and uses that one name both to build the service and to label the call
 * in doApiCall.
 */
package unnamed

import retrofit2.Response
import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.FuelAccountBalance as FuelBalanceResponse

public class FuelBalanceService public constructor(
    urls: ApiUrls,
    session: UserSession,
    appContext: Context,
    postmanRepo: PostmanRepository
) : ApiServiceBase() {

    public companion object {}

    override var urls: ApiUrls = urls
    override var session: UserSession = session
    override var appContext: Context = appContext
    override var postmanRepo: PostmanRepository = postmanRepo
    var listener: FuelBalanceListener? = null

    @Keep
    fun getFuelAccountBalance() {
        // The local object's enclosing method yields the name of this method
        val apiName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        // When enclosingMethod is null, apiName is "", and that same value is passed to both
        // getApiService and doApiCall.
        val call = getApiService(apiName).getFuelAccountBalance()
        val success: (Response<FuelBalanceResponse>) -> Unit = { it ->
            run {
                // Uses !!, so a successful response with no body throws NullPointerException
                // instead of calling onFuelBalance.
                listener?.onFuelBalance(it.body()!!)
            }
        }
        // Failure does nothing locally.
        val failure: () -> Unit = {}
        doApiCall(
            apiName, "GetFuelBalanceService", call, listener, success, failure
        )
    }

    /**
     * Listeners that are not FuelBalanceListener are ignored silently, so the existing listener is
     * left unchanged.
     */
    public fun setListener(l: EventListener) {
        if (l is FuelBalanceListener) {
            this.listener = l
        }
    }

    public interface FuelBalanceListener : ApiListener {
        public fun onFuelBalance(balance: FuelBalanceResponse)
    }
}
