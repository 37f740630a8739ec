/*
 * Builds a ticket-creation call from the API service and hands it to doApiCall, together with the
 * listener and a handler that forwards the response body to onTicketCreated.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.enclosingMethodName as callbackOf

class BsSupportTicketService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface SupportTicketListener : ApiListener {
        fun onTicketCreated(result: BsSupportTicketId)
    }

    /**
     * This stays null until setListener receives a SupportTicketListener, so tickets created
     * before then notify no one.
     */
    private var listener: SupportTicketListener? = null

    fun setListener(l: EventListener) {
        if (l is SupportTicketListener) {
            listener = l
        }
    }

    @Keep
    fun createBsSupportTicket(body : CreateBsSupportTicket) {
        val serviceCall = getApiService(callbackOf { }).createTicket(body)

        doApiCall(callbackOf { }, "CreateBsSupportTicketService",
            serviceCall, listener, {
                listener?.onTicketCreated(it.body()!!)
            }) {

        }
    }

    companion object

}
