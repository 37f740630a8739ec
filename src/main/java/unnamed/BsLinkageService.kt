/*
 * Fetches linkage info through the shared API-call helpers. It moves the response's Stripe key
 * into SecureStore under "ESK" and then hands the blanked body to a listener. The listener must be
 * set with setListener before the request, because doApiCall receives the listener value held at
 * call time.
 */
package unnamed

import retrofit2.Response
import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

public class BsLinkageService public constructor(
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
    var listener: BsLinkageListener? = null

    @Keep
    fun getBsMemberLinkageInfo() {
        val call = getApiService(enclosingMethodName {}).getBillSharkLinkage()
        val success: (Response<LinkageInfoResponse>) -> Unit = { it ->
            run {
                // Uses !!, so a response with no body throws NullPointerException here instead of
                // reaching the listener.
                val body = it.body()!!
                if (body.linkageInfo != null) {
                    // The key is stored before the next line blanks it, so the listener receives
                    // linkageInfo with stripeKey set to "". When linkageInfo is null, nothing is
                    // stored.
                    SecureStore.put("ESK", body.linkageInfo!!.stripeKey)
                    body.linkageInfo?.stripeKey = ""
                }
                listener?.onLinkageInfo(body)
            }
        }
        // No failure handling is done here; any error reporting is left to doApiCall and the
        // listener.
        val failure: () -> Unit = {}
        doApiCall(
            enclosingMethodName {}, "GetBsLinkageInfoService", call, listener, success,
            failure
        )
    }

    /**
     * Any other EventListener type is ignored silently, so the previous listener stays in place.
     */
    public fun setListener(l: EventListener) {
        if (l is BsLinkageListener) {
            this.listener = l
        }
    }

    public interface BsLinkageListener : ApiListener {
        public fun onLinkageInfo(response: LinkageInfoResponse)
    }
}
