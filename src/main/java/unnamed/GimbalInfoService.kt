/*
 * Requests merchant data for the current member with caller-supplied parameters and logs each
 * request to Crashlytics first. The listener is read once per call, so the success callback and
 * doApiCall both use the listener that was set when getGimbalInfo started. A later setListener
 * affects only requests made after it.
 */
package unnamed

import retrofit2.Response
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener
import androidx.annotation.Keep

public class GimbalInfoService public constructor(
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
    private var listener: GimbalInfoListener? = null

    @Keep
    fun getGimbalInfo(body: Map<String, String>) {
        // The local object's enclosing method yields the name of this method
        val apiName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        // Snapshot of the listener field, so a later setListener does not redirect the callback
        // for a request already in flight.
        val myListener: GimbalInfoListener? = this.listener
        // Logs a pipe-separated line, for example "GIMBAL_INFO_DATA_SERVICE | getGimbalInfo | With
        // Params: | {k=v}", to attach the request to crash reports.
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "%s | %s | %s | %s",
                "GIMBAL_INFO_DATA_SERVICE", apiName, "With Params:", body.toString()
            )
        )
        // A null memberId is sent as "" instead of stopping the request.
        val call = getApiService(apiName).getMemberNotifications(
            session.currentUser.memberId ?: "", body
        )
        // Uses !!, so an empty body throws NullPointerException. The declared return type Unit?
        // still accepts the Unit that run returns.
        val success: (Response<Merchant>) -> Unit? = { it ->
            run {
                myListener?.onMerchantReceived(it.body()!!)
            }
        }
        val failure: () -> Unit = {}
        doApiCall(apiName, "GIMBAL_INFO_DATA_SERVICE", call, myListener, success, failure)
    }

    /**
     * Only a GimbalInfoListener is stored; any other type leaves the current listener unchanged.
     */
    public fun setListener(listener: EventListener) {
        if (listener is GimbalInfoListener) {
            this.listener = listener
        }
    }

    public interface GimbalInfoListener : ApiListener {
        public fun onMerchantReceived(merchant: Merchant)
    }
}
