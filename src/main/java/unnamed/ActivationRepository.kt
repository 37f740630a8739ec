/*
 * Posts the new member and tells the listener set through setListener when creation succeeds; set
 * the listener before calling activateNewMember.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import unnamed.ActivateNewMember as ActivateNewMemberRequest

/** Creates the member at the end of activation (POST /api/members). */
class ActivationRepository(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: ActivationListener? = null

    interface ActivationListener : ApiListener {
        fun onMemberActivated()
    }

    fun setListener(listener: EventListener) {
        // Other EventListeners are ignored, and the earlier listener stays.
        if (listener is ActivationListener) {
            this.listener = listener
        }
    }

    fun activateNewMember(body: ActivateNewMemberRequest) {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // The listener is captured now, so a later setListener doesn't change who hears this call;
        // with no listener, the success is dropped.
        val onListener = listener
        doApiCall(methodName, "CreateMemberService", getApiService(methodName).createMember(body),
            onListener, { onListener?.onMemberActivated() }, {})
    }
}
