/*
 * Sends a merchant referral through the shared doApiCall helper and notifies a registered listener
 * when it completes. setListener must run before referMerchant, because each call captures the
 * listener present at that moment.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.ReferMerchant as ReferMerchantRequest

/**
 * API service for referring a merchant
 */
class ReferMerchantService(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : ApiServiceBase() {

    private var listener: ReferMerchantListener? = null

    /**
     * Refers a merchant
     */
    @Keep
    fun referMerchant(body: ReferMerchantRequest) {
        // Gets the name of this method from an anonymous object's enclosing method, then uses it
        // as the call tag and to pick the API service.
        val enclosing = object {}.javaClass.enclosingMethod?.name ?: ""
        // Snapshot, so a later setListener call cannot change which listener this request
        // notifies.
        val providedListener = listener
        doApiCall(
            enclosing,
            "REFER_MERCHANT_DATA_SERVICE",
            getApiService(enclosing).postMerchantReferral(body),
            providedListener,
            { providedListener?.onComplete() },
            { },
        )
    }

    /**
     * Sets the listener if it is a ReferMerchantListener
     */
    fun setListener(listener: EventListener) {
        // Other EventListener types are ignored, and any earlier listener stays in place.
        if (listener is ReferMerchantListener) {
            this.listener = listener
        }
    }

    interface ReferMerchantListener : ApiListener {
        fun onComplete()
    }

    companion object
}
