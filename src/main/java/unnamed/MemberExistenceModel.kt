/*
 * Posts a member-existence request and gives the parsed response to a registered
 * MemberExistenceListener. doesMemberExist takes a name from DoesMemberExistMarker, uses it both
 * to get the service and to label doApiCall, and supplies an empty failure callback. Without a
 * listener set, a successful response reaches no one.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.DoesEmailExist as EmailExistsResponse

class MemberExistenceModel
constructor(override var urls: ApiUrls,
            override var session: UserSession,
            override var appContext: Context,
            override var postmanRepo: PostmanRepository) : BaseApiClient()
{
    private var listener: MemberExistenceListener? = null
    interface MemberExistenceListener : ApiListener {
        fun onResponse(response: EmailExistsResponse)
    }
    @Keep
    fun doesMemberExist(body: MemberExistenceRequest)
    {
        val name = DoesMemberExistMarker::class.java.enclosingMethod?.name ?: ""
        doApiCall(name,
            "DoesMemberExistService",
            getApiService(name).checkMemberExists(body),
            listener,
            { response -> this.listener?.onResponse(response.body()!!) },
            { }
        )
    }
    // An EventListener that is not a MemberExistenceListener is ignored and keeps the previous
    // listener.
    fun setListener(listener: EventListener) {
        if(listener is MemberExistenceListener)
        {
            this.listener = listener;
        }
    }
    companion object
    {
    }

}
