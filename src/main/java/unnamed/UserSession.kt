package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The signed-in member and the session's tokens ("EAT" access, "ERT" refresh), kept in the
 * app's preferences, and the responses cached for the current access token.
 */
class UserSession(@JvmField val appContext: Context, @JvmField val preferences: SharedPreferences,
                  private val apiClient: ApiClient? = null) {

    /** The signed-in member; an empty one when nobody is signed in. */
    var currentUser: MemberInformation = preferences.getString("CurrentUser", null)
        ?.let { Gson().fromJson(it, MemberInformation::class.java) } ?: MemberInformation()

    var responseCache: ApiResponseCaches? = ApiResponseCaches(eat = getValue("EAT"))

    /** Whether the fuel rewards terms were shown in this session. */
    var fuelTermsShown: Boolean? = false

    /** Whether the broken bank link was reported in this session. */
    var plaidInvalidDialogShown = false

    /** Whether the member has just registered for bill negotiation. */
    var isNewUser = false

    fun getValue(key: String): String = preferences.getString(key, "") ?: ""

    /**
     * A new access token also starts a new response cache, since cached responses are only good
     * for the token they were fetched with.
     */
    fun saveValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
        if (key == "EAT") reset()
    }

    /** Forgets a stored token, so no request carries it until a new one is saved. */
    fun markEvent(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** The member who signed in; the session counts as signed in from then on. */
    fun saveMemberInformation(memberInformation: MemberInformation?) {
        currentUser = memberInformation ?: MemberInformation()
        save()
        if (memberInformation != null) preferences.edit().putBoolean("SignedOut", false).apply()
    }

    fun save() {
        preferences.edit().putString("CurrentUser", Gson().toJson(currentUser)).apply()
    }

    /** Drops the cached responses, so the next requests reach the server. */
    fun reset() {
        responseCache = ApiResponseCaches(eat = getValue("EAT"))
    }

    /** A sample member, who may use only part of the app until upgrading. */
    fun isRestricted(): Boolean = currentUser.memberType == 1

    /**
     * Forgets the member and the tokens. A session that holds the [ApiClient] first logs out on
     * the server, which still reads the tokens, and forgets them once it has answered. With
     * [showSignOut] (the member's own sign-out, which the login screen's remember me then doesn't
     * undo) the app starts over from its launch screen, which sends a signed-out member to the
     * login screen.
     */
    fun signOut(showSignOut: Boolean = false) {
        val client = apiClient
        if (client == null || getValue("ERT").isEmpty()) return forget(showSignOut)
        client.listener = object : ApiClient.CompletionListener {
            override fun onComplete() = forget(showSignOut)
            override fun onError(errorResponse: ErrorResponse) = forget(showSignOut)
        }
        client.logout()
    }

    private fun forget(showSignOut: Boolean) {
        preferences.edit().remove("EAT").remove("ERT").remove("CurrentUser").putBoolean("SignedOut", true)
            .putBoolean("SignedOutManually", showSignOut).apply()
        currentUser = MemberInformation()
        reset()
        if (showSignOut) {
            appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)?.let {
                appContext.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    fun execute(action: () -> Unit, signOut: Boolean) {
        if (signOut) signOut()
        action()
    }
}
