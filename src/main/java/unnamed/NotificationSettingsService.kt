/*
 * Requests the current user's member properties from the old API and reports the result to one
 * registered listener. A caller sets a NotificationPreferencesListener through setListener, then
 * calls getNotificationPreferences. Each response is logged, and only an HTTP success with a body
 * whose errorMessage matches "No Error" reaches onSuccess, while other outcomes go to the error
 * handlers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.EventListener

class NotificationSettingsService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository,
    val settings: SharedPreferences
) : BaseApiClient() {

    /**
     * Null until setListener accepts a matching listener; until then, success and exception
     * results are dropped.
     */
    private var listener: NotificationPreferencesListener? = null

    fun getNotificationPreferences() {
        // Local class whose enclosing method gives this method's name for response logging
        class NotificationPreferencesMarker
        val method = NotificationPreferencesMarker::class.java.enclosingMethod
        // Falls back to an empty name if the enclosing method can't be found, so logging still
        // goes ahead.
        val methodName = if (method == null) "" else method.name
        getOldApiService().getMemberProperties(MemberId(session.currentUser.memberId)).enqueue(
            object : ApiCallback<ApiErrorResponse> {

                override fun onResponse(
                    call: ApiCall<ApiErrorResponse>,
                    response: ApiResponse<ApiErrorResponse>
                ) {
                    logResponseInfo("GetNotificationPreferencesService", methodName, call, response)
                    try {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            // The comparison ignores case, so "no error" also counts as success.
                            if (body.errorMessage.equals(
                                    "No Error",
                                    true
                                )
                            ) {
                                listener?.onSuccess(body)
                            } else {
                                handleOldApiErrorCallback(
                                    listener,
                                    "Response returned with error result"
                                )
                            }
                        } else {
                            handleOldApiErrorCallback(listener)
                        }
                    } catch (e: Exception) {
                        // Also catches exceptions thrown by the listener's own onSuccess, which
                        // then reach onError.
                        listener?.onError(ErrorResponse(e))
                    }
                }

                override fun onFailure(call: ApiCall<ApiErrorResponse>, t: Throwable) {
                    handleFailureCallback(listener, call, t)
                }
            }
        )
    }

    interface NotificationPreferencesListener : ApiListener {
        override fun onError(error: ErrorResponse)

        fun onSuccess(response: ApiErrorResponse)
    }

    fun setListener(listener: EventListener) {
        // Other EventListener types are ignored, and the previous listener stays in place.
        if (listener is NotificationPreferencesListener) {
            this.listener = listener
        }
    }

    companion object
}
