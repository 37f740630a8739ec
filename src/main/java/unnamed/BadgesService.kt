/*
 * Loads the member's badges and hands them to the listener set through setListener beforehand.
 */
package unnamed

import android.content.Context
import java.util.EventListener

/** The member's rewards badges, earned and available (GET /api/members/{id}/badges). */
class BadgesService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: Listener? = null

    interface Listener : ApiListener {
        fun onBadgesLoaded(badges: List<Badge>)
    }

    fun setListener(listener: EventListener) {
        // Only a BadgesService.Listener is kept; any other listener leaves the current one in
        // place.
        if (listener is Listener) {
            this.listener = listener
        }
    }

    fun getRewardsBadges() {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        val onListener = listener
        // A missing member id is sent as an empty string, and a success with no body reports an
        // empty list.
        doApiCall(methodName, "BadgesService", getApiService(methodName).getBadges(session.currentUser.memberId ?: ""),
            onListener, { response -> onListener?.onBadgesLoaded(response.body() ?: listOf()) }, {})
    }
}
