/*
 * Fetches the current member's rewards badges through a service looked up by the calling method's
 * name, then hands the call to doApiCallType2.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import unnamed.ErrorResponse as ApiError

class BadgesApi(
        override var urls: ApiUrls,
        override var session: UserSession,
        override var appContext: Context,
        override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    @Keep
    fun getRewardsBadges(): ApiResult<ApiError, List<Badge>> {
        // Local class whose enclosing method gives this method's name
        class RewardsBadgesMarker
        // Yields the enclosing method's name, which keys both the service lookup and the call;
        // @Keep stops shrinking from renaming it.
        val name = RewardsBadgesMarker::class.java.enclosingMethod?.name ?: ""
        val service = getApiService(name)
        // memberId!! throws if the current user has no member id.
        return doApiCallType2(name, "BadgesService", service.getBadges(session.currentUser.memberId!!))
    }

    companion object

}
