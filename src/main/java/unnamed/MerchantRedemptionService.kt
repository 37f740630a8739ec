/*
 * Wraps member redemption endpoints: loading history for a date range, deleting one or all
 * redemptions, and updating one. Each public method names itself by reflection, builds a request
 * keyed by the current member id (empty if absent), and passes it to doApiCall with that
 * operation's listener slot, a callback object that forwards a response to it, and a failure
 * handler that does nothing. setListener fills the slots by interface type, so the matching
 * listener must be registered before a call for its result to be delivered. History responses have
 * their entry dates rewritten before delivery.
 */
package unnamed

import android.content.Context
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.EventListener
import java.util.Locale
import androidx.annotation.Keep

class MerchantRedemptionService(
        override var urls: ApiUrls,
        override var session: UserSession,
        override var appContext: Context,
        override var postmanRepo: PostmanRepository) : BaseApiClient() {

    interface MerchantListener : ApiListener

    interface RedemptionHistoryListener : ApiListener {
        fun onHistoryLoaded(history: RedemptionHistory)
    }

    interface RemoveRedemptionListener : ApiListener {
        fun onComplete()
    }

    interface UpdateRedemptionListener : ApiListener {
        fun onComplete()
    }

    interface RemoveAllListener : ApiListener {
        fun onComplete()
    }

    @Keep
    fun getRedemptionHistory(startDate: String?, endDate: String?) {
        // Here reflection yields "getRedemptionHistory", used both to pick the API service and as
        // the call's method name.
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        // Null start or end dates are passed to getRedemptions unchanged.
        doApiCall(
            methodName = method,
            tag = "MerchantService",
            call = getApiService(method).getRedemptions(session.currentUser.memberId ?: "", startDate, endDate),
            listener = redemptionHistoryListener,
            onResponse = { RedemptionHistoryCallback(redemptionHistoryListener)(it) },
            onFailure = MerchantHistoryNoOp
        )
    }

    @Keep
    fun removeRedemption(redemptionId: Int) {
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        // The Int id is sent as its decimal string, so 42 becomes "42".
        doApiCall(
            methodName = method,
            tag = "MerchantService",
            call = getApiService(method).deleteRedemption(session.currentUser.memberId ?: "", redemptionId.toString()),
            listener = removeListener,
            onResponse = { RemoveRedemptionCallback(removeListener)(it) },
            onFailure = MerchantRemoveNoOp
        )
    }

    @Keep
    fun updateMemberRedemption(redemptionId: Int, body: UpdateMemberRedemption) {
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        // Uses the same id-to-string conversion as removeRedemption, plus the update body.
        doApiCall(
            methodName = method,
            tag = "MerchantService",
            call = getApiService(method).updateRedemption(session.currentUser.memberId ?: "", redemptionId.toString(), body),
            listener = updateListener,
            onResponse = { UpdateRedemptionCallback(updateListener)(it) },
            onFailure = MerchantUpdateNoOp
        )
    }

    @Keep
    fun removeAllRedemptions() {
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        // Deletes every redemption of the current member; with no member id, an empty id is sent.
        doApiCall(
            methodName = method,
            tag = "MerchantService",
            call = getApiService(method).deleteRedemptions(session.currentUser.memberId ?: ""),
            listener = removeAllListener,
            onResponse = { RemoveAllCallback(removeAllListener)(it) },
            onFailure = MerchantRemoveAllNoOp
        )
    }

    /**
     * Failure handler for history loads; it does nothing.
     */
    object MerchantHistoryNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Rewrites the history's dates, then hands it to the listener; returns null when no listener
     * is set.
     */
    class RedemptionHistoryCallback(private val listener: RedemptionHistoryListener?) : (ApiResponse<RedemptionHistory>) -> Unit? {
        override fun invoke(response: ApiResponse<RedemptionHistory>): Unit? {
            // Re-formats each parsable date; unparsable results leave the entry unchanged
            fun addFormatDate(date: String?): String? {
                if (date == null) return null

                // Parsing and formatting with the same MM/dd/yyyy pattern yields a zero-padded
                // date, so a month of 3 and a day of 5 come back as 03 and 05. The parser is
                // lenient by default, so an out-of-range month such as 13 rolls into January of
                // the following year.
                val originalFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                // Parsing starts at index 0 and need not consume the whole string, so any text
                // after the year is dropped from the result.
                val originalDate = originalFormat.parse(date, ParsePosition(0)) ?: return date

                return originalFormat.format(originalDate)
            }

            // Throws a NullPointerException if the response has no body.
            val history = response.body()!!
            // Entries are changed in place, so the listener receives the same history object with
            // its dates rewritten.
            for (entry in history.offerHistory) {
                entry.date =  addFormatDate(entry.date)
            }

            return listener?.onHistoryLoaded(history)
        }
    }

    /**
     * Ignores the response body and only signals completion; the update and remove-all callbacks
     * below work the same way.
     */
    class RemoveRedemptionCallback(private val listener: RemoveRedemptionListener?) : (ApiResponse<Any>) -> Unit? {
        override fun invoke(response: ApiResponse<Any>): Unit? {
            return listener?.onComplete()
        }
    }

    object MerchantRemoveNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    class UpdateRedemptionCallback(private val listener: UpdateRedemptionListener?) : (ApiResponse<Any>) -> Unit? {
        override fun invoke(response: ApiResponse<Any>): Unit? {
            return listener?.onComplete()
        }
    }

    object MerchantUpdateNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    class RemoveAllCallback(private val listener: RemoveAllListener?) : (ApiResponse<Any>) -> Unit? {
        override fun invoke(response: ApiResponse<Any>): Unit? {
            return listener?.onComplete()
        }
    }

    object MerchantRemoveAllNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Holds one listener per operation; each public call passes its own slot to doApiCall.
     */
    private var redemptionHistoryListener: RedemptionHistoryListener? = null
    private var removeListener: RemoveRedemptionListener? = null
    private var updateListener: UpdateRedemptionListener? = null
    private var removeAllListener: RemoveAllListener? = null
    private var genericListener: MerchantListener? = null

    /**
     * Branches are checked in order and the first match wins, so a listener that implements
     * MerchantListener is stored only as genericListener, even if it also implements another
     * listener interface. Anything else is ignored.
     */
    fun setListener(listener: EventListener) {
        when (listener) {
            is MerchantListener -> genericListener = listener
            is RedemptionHistoryListener -> redemptionHistoryListener = listener
            is RemoveRedemptionListener -> removeListener = listener
            is UpdateRedemptionListener -> updateListener = listener
            is RemoveAllListener -> removeAllListener = listener
            else -> {
            }
        }
    }

    companion object
}
