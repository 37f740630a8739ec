package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener
import unnamed.UpdateSampleMember as UpdateSampleMemberRequest

/**
 * Callers register one listener per request type; responses arrive asynchronously through the
 * enqueued callbacks.
 */
class SampleMemberController(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository,
    val settings: SharedPreferences) :
        BaseApiClient() {

    /**
     * The listener used to send back server response events to.
     */
    private var upgradeSampleMemberListener: UpgradeSampleMemberListener? = null
    private var updateSampleMemberListener: UpdateSampleMemberListener? = null

    /**
     * Method for the caller to set its own listener
     */
    fun setListener(
        listener: EventListener
    ) = when (listener) {
        is UpgradeSampleMemberListener -> {
            // Each setListener call replaces the earlier listener of that type; other
            // EventListener types are ignored.
            upgradeSampleMemberListener = listener
        }
        is UpdateSampleMemberListener -> {

            /**
             * Used when updating a sample member
             */

            updateSampleMemberListener = listener
        }
        else -> {

        }
    }


    /**
     * Retrofit call to update a sample member
     *
     * @param body the object sent to the API to update the sample member
     */

    fun updateSampleMember(
        body: UpdateSampleMemberRequest
    ) {
        // Takes the enclosing method's name for logging, so renaming the method changes the logged
        // name; empty if unavailable.
        val apiName = object {}.javaClass.enclosingMethod?.name ?: ""
        getOldApiService().updateMemberProfile(body.toProfileRequest()).enqueue(
            object : ApiCallback<Any> {
                override fun onFailure(call: ApiCall<Any>, t: Throwable) {
                    handleFailureCallback(
                            updateSampleMemberListener,
                            call,
                            t
                    )
                }
                override fun onResponse(call: ApiCall<Any>, response: ApiResponse<Any>) {
                    // Logs every response, successful or not, before the result is judged.
                    logResponseInfo("UpgradeSampleMemberService", apiName, call, response)
                    if (response.isSuccessful && response.body() != null) {
                        // Case-insensitive match: "true" or "TRUE" gives true; any other body,
                        // such as "false" or a JSON object, gives false.
                        val result =
                            response.body().toString().equals("true", true)
                        // With no listener registered, the outcome is dropped without notice.
                        updateSampleMemberListener?.onUpdateResult(
                                result,
                response.body().toString()
                        )
                    } else {
                        // Non-2xx responses and empty bodies both go to the shared error handler,
                        // not onUpdateResult.
                        handleOldApiErrorCallback(updateSampleMemberListener)
                    }
                }

            }
        )
    }


    /**
     * Retrofit call to upgrade a sample member to full membership
     *
     * @param body the object sent to the API to upgrade the sample member
     */

    fun upgradeSampleMember(
        body: UpgradeSampleMember
    ) {
        getOldApiService().upgradeSampleMember(body).enqueue(
            object : ApiCallback<Any> {
                override fun onFailure(call: ApiCall<Any>, t: Throwable) {
                    handleFailureCallback(
                            upgradeSampleMemberListener,
                            call,
                            t
                    )
                }
                override fun onResponse(call: ApiCall<Any>, response: ApiResponse<Any>) {
                    // Status code plus the raw response line, e.g. "statusCode=200 |
                    // response=...".
                    val msg = String.format(
                        "statusCode=%s | response=%s",
                        response.raw().code.toString(),
                        response.raw()
                    )
                    val debugLog = String.format(
                        "%s | %s | %s | %s",
                        "UpgradeSampleMemberService",
                        "upgradeSampleMember",
                        "response",
                        msg
                    )
                    // Recorded as a Crashlytics log line, sent with a later crash report rather
                    // than on its own.
                    FirebaseCrashlytics.getInstance().log(debugLog)
                    if (response.isSuccessful && response.body() != null) {
                        // Exact, case-sensitive match on "Success", unlike the case-insensitive
                        // "true" check in updateSampleMember.
                        val result =
                            response.body().toString() == "Success"
                        upgradeSampleMemberListener?.onUpgradeResult(result, response.body().toString())
                    } else {
                        handleOldApiErrorCallback(upgradeSampleMemberListener)
                    }
                }
            }
        )
    }


    interface UpgradeSampleMemberListener: ApiListener {

        /**
         * This method will be invoked when the API service has call back and the response returns to the call.

         * @param   result  whether the response body reports a successful upgrade.
         * @param   message the message from the response.
         */
        fun onUpgradeResult(result: Boolean, message: String)

    }

    interface UpdateSampleMemberListener: ApiListener {

        /**
         * This method will be invoked when the API service has call back and the response returns to the call.

         * @param   result  whether the response body reports a successful update.
         * @param   message the message from the response.
         */
        fun onUpdateResult(result: Boolean, message: String)

    }

    companion object


}
