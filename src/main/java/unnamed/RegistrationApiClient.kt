/*
 * Sends the registration-code request through BaseApiClient's doApiCall and passes the response
 * body to the registered listener. setListener stores a listener only if it implements
 * RegistrationListener; otherwise it keeps the previous one. getRegistrationInformation reads its
 * own method name at run time and uses it both to get the API service and to label the call.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class RegistrationApiClient
constructor(
        override var urls: ApiUrls,
        override var session: UserSession,
        override var appContext: Context,
        override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    @Suppress("unused")
    interface RegistrationListener : ApiListener {
        fun onRegistrationInformation(registrationInfo: RegistrationCodeInfo)
    }

    private var listener: RegistrationListener? = null

    fun setListener(@Suppress("unused") listener: EventListener) {
        if (listener is RegistrationListener) {
            this.listener = listener
        }
    }

    // Registration Info
    @Keep
    fun getRegistrationInformation(body: RegistrationCode) {

        // local class whose enclosing method gives this method's name
        class RegistrationMethodProbe

        // The local class's enclosing method is this function, so the name comes out as
        // getRegistrationInformation.
        val methodName = RegistrationMethodProbe::class.java.enclosingMethod?.name
                ?: ""

        doApiCall(methodName,
                "RegistrationInformationService",
                getApiService(methodName).getRegistrationInformation(body),
                listener,
                { listener?.onRegistrationInformation(registrationInfo = it.body()!!) },
                { })
    }

    companion object
}
