package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.EventListener

/** A member's notification preference as the settings screen sends it: "favs", "on" or "off". */
data class UpdateNotificationPreferenceRequest(val memberId: String?, val preference: String?, val propertyAlias: String)

/**
 * Saves the notification preference as a member property (old API UpsertMemberProperty); once the
 * server has it, it is the stored default ("notePrefsDefault"), so an unchanged choice is not sent
 * again.
 */
class UpdateNotificationPreferencesService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository,
    val settings: SharedPreferences
) : BaseApiClient() {

    interface Listener : ApiListener {
        fun onPreferencesUpdated(request: UpdateNotificationPreferenceRequest)
    }

    private var listener: Listener? = null

    fun setListener(listener: EventListener) {
        if (listener is Listener) {
            this.listener = listener
        }
    }

    fun updateNotificationPreferences(request: UpdateNotificationPreferenceRequest) {
        val body = MemberPropertyUpsertRequest(
            request.memberId,
            listOf(NotificationMemberProperties(request.propertyAlias, request.preference ?: ""))
        )
        val listener = this.listener
        getOldApiService().upsertMemberProperty(body).enqueue(object : ApiCallback<ApiErrorResponse> {
            override fun onResponse(call: ApiCall<ApiErrorResponse>, response: ApiResponse<ApiErrorResponse>) {
                val answer = response.body()
                if (response.isSuccessful && answer != null && answer.errorMessage.equals("No Error", true)) {
                    settings.edit().putString("notePrefsDefault", request.preference).apply()
                    listener?.onPreferencesUpdated(request)
                } else {
                    handleOldApiErrorCallback(listener, answer?.errorMessage ?: "Response returned with error result")
                }
            }

            override fun onFailure(call: ApiCall<ApiErrorResponse>, t: Throwable) {
                listener?.onError(ErrorResponse(t))
            }
        })
    }
}
