/*
 * Sends a login request through BaseApiClient's doApiCall. On a response, it sets the Crashlytics
 * user id, saves the request's user name as the current email in preferences, and then notifies
 * the listener. setListener must run before the response arrives, or the success callback reaches
 * no one.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener
import androidx.annotation.Keep

class LoginRepository (
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository,
    val settings: SharedPreferences
) : BaseApiClient() {

    private var listener: LoginListener? = null

    @Keep
    fun login(body: LoginRequest) {
        // The method's own name, found by reflection, is used both as the call name and to pick
        // the API service. @Keep preserves it.
        val name = object {}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(
                name,
                "LoginService",
                getApiService(name).getLoginResponse(body),
                listener,
                onResponse = {
                    val ml: LoginResponse = it.body()!!
                    FirebaseCrashlytics.getInstance().setUserId(ml.memberInformation?.memberId ?: "null")

                    settings.edit().putString("CURRENT_USER_EMAIL", body.userName).apply()
                    listener?.onLoginSuccess(ml)
                },
                onFailure = {
                }
        )
    }

    fun setListener(l: EventListener) {
        // Any other EventListener is ignored, and the earlier listener stays in place.
        if (l is LoginListener) {
            listener = l
        }
    }

    interface LoginListener : ApiListener {
        fun onLoginSuccess(loginResponse: LoginResponse)
    }

    companion object
}
