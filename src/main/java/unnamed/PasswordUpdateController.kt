/*
 * Issues two password-related API calls through the ApiServiceBase helpers and reports results to
 * listeners registered through setListener. One call loads a CMS page by name for the session
 * member; the other sends a password update for the member id held in the secure store. A listener
 * must be set before a call starts, because each call copies the current listener into a local
 * when it begins.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.SecureStore as SecurePreferences

class PasswordUpdateController(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository,
    var settings: SharedPreferences
) : ApiServiceBase() {
    private var updateListener: PasswordUpdateListener? = null
    private var cmsListener: CmsPageListener? = null

    /**
     * Stores the listener in the slot for its interface and ignores other types; an object
     * implementing both interfaces is kept only as the CMS listener.
     */
    fun setListener(listener: EventListener) {
        when (listener) {
            is CmsPageListener -> cmsListener = listener
            is PasswordUpdateListener -> updateListener = listener
        }
    }

    @Keep
    fun getUpdatePasswordCms(pageName: String) {
        // Method name read by reflection from an anonymous object's enclosing method, with an
        // empty-string fallback; @Keep keeps this name from being renamed, and it serves as the
        // key for getApiService and doApiCall.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        val listener = cmsListener
        val service = getApiService(methodName)
        // Throws if the session user has no member id.
        val memberId = session.currentUser.memberId!!
        doApiCall(
            methodName,
            "UpdatePasswordService",
            service.getPasswordCmsPage(memberId, pageName),
            listener,
            { response ->
                val page = response.body()!!.getCmsPageByName(pageName)!!
                listener?.onCmsPageLoaded(page)
            },
            {})
    }

    @Keep
    fun updatePassword(body: UpdatePassword) {
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        val onListener = updateListener
        val service = getApiService(methodName)
        // Member id comes from the secure store, falling back to an empty string when it is
        // missing.
        val memberId = SecurePreferences.get("MemberIdCache", "") ?: ""
        doApiCall(
            methodName,
            "UpdatePasswordService",
            service.updatePassword(memberId, body),
            onListener,
            {
                // The new password is written to the secure store only in the success callback,
                // before the listener is told.
                SecurePreferences.put("EPW", body.password)
                onListener?.onComplete()
            },
            {})
    }

    interface PasswordUpdateListener : ApiListener {
        fun onComplete()
    }

    interface CmsPageListener : ApiListener {
        fun onCmsPageLoaded(page: CmsPage)
    }

    companion object
}
