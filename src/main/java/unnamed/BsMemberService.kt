/*
 * Sends a member registration request through the shared API client and hands the response body to
 * one registered listener. Call setListener first with a BsMemberListener; other EventListener
 * types are ignored, and with no listener the request still runs but nothing is delivered.
 */
package unnamed

import android.content.Context

import java.util.EventListener
import androidx.annotation.Keep
import unnamed.RegisterBsMemberResponse as BsMemberResponse
import unnamed.enclosingMethodName as methodNameOf

class BsMemberService (
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo : PostmanRepository
)
    : BaseApiClient() {

    companion object

    private var listener: BsMemberListener? = null

    interface BsMemberListener: ApiListener {
        fun onRegistered(member: BsMemberResponse)
    }

    @Keep
    fun registerBsMember(body: RegisterBsMember) {
        // The enclosing method's name keys both the service lookup and the call.
        val service = getApiService(methodNameOf {}).registerBillSharkMember(body)
        doApiCall(methodNameOf {}, "RegisterBsMemberService", service, listener, { response ->
            listener?.onRegistered(response.body()!!)
        }, {})
    }

    fun setListener(l: EventListener) {
        if (l is BsMemberListener) listener = l
    }
}
