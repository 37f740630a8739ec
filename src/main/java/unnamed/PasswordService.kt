/*
 * Sends the reset-link and forgot-password CMS requests through doApiCall. Each call copies its
 * listener into a local first, so results go to the listener that was set when the call began. If
 * none was set, the results are dropped.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import unnamed.Email as EmailRequest

/** Forgot password: its CMS page and the reset link request. */
class PasswordService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: Listener? = null
    private var cmsListener: CmsListener? = null

    interface Listener : ApiListener {
        fun onComplete()
    }

    interface CmsListener : ApiListener {
        fun onCmsLoaded(cmsPage: CmsPage)
    }

    /** Keeps one listener of each kind; other listeners are ignored. */
    fun setListener(listener: EventListener) {
        // An EventListener of neither kind is dropped. One that implements both interfaces is kept
        // only as Listener, since the first matching branch wins.
        when (listener) {
            is Listener -> this.listener = listener
            is CmsListener -> cmsListener = listener
        }
    }

    fun resetPassword(body: EmailRequest) {
        // This yields "resetPassword", or an empty string if no enclosing method is found. The
        // value is passed to both getApiService and doApiCall.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        val onListener = listener
        doApiCall(methodName, "ResetPasswordService", getApiService(methodName).requestPasswordReset(body),
            onListener, { onListener?.onComplete() }, {})
    }

    fun getForgotPasswordCms(pageName: String) {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        val onListener = cmsListener
        // If the body is null or holds no page named pageName, onCmsLoaded is not called.
        doApiCall(methodName, "ForgotPasswordService", getApiService(methodName).getForgotPasswordCmsPage(pageName),
            onListener, { response ->
                response.body()?.getCmsPageByName(pageName)?.let { onListener?.onCmsLoaded(it) }
            }, {})
    }
}
