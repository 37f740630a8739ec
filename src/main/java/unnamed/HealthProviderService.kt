/*
 * Logs a page request to Crashlytics, then fetches benefit locations of the given type for the
 * current member and passes the providers to a listener. setListener keeps the listener only if it
 * is a HealthProviderListener. The listener is copied to a local before the call, so the success
 * callback reports to whichever listener was set when the request began.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener

class HealthProviderService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    private var listener: HealthProviderListener? = null

    interface HealthProviderListener: ApiListener {
        fun onProvidersLoaded(providers: List<Provider2>)
    }

    @Keep
    fun getHealthProviderLocations(locationType : String, body: Map<String, String>) {

        // name of this method, used to tag the log entry and the request
        val caller = object : Any() {}.javaClass.enclosingMethod?.name ?: ""
        val listener = this.listener

        // A body without a pageNumber key logs the text null.
        FirebaseCrashlytics.getInstance().log("HealthProviderService | %s | %s | %s".format(
            caller,
            "Request Next Page",
            "${body["pageNumber"]}"
        ))

        doApiCall(caller, "HealthProviderService", getApiService(caller).getBenefitLocations(
            session.currentUser.memberId!!,
            locationType,
            body
        ), listener, { response ->
            listener?.onProvidersLoaded(response.body()!!)
        }, {})

    }

    fun setListener(listener: EventListener) {
        if (listener is HealthProviderListener) {
            this.listener = listener
        }
    }

    companion object

}
