package unnamed

import android.content.Context
import java.util.EventListener

class FuelService(
        override var urls: ApiUrls,
        override var session: UserSession,
        override var appContext: Context,
        override var postmanRepo: PostmanRepository) : BaseApiClient() {

    interface ActivateFuelListener : ApiListener {
        fun onComplete()
    }

    @KeepName
    fun activateFuelWithGalneVio(body: UserPhoneData) {
        // The anonymous object's enclosing method gives this function's name, used both as apiName
        // and to select the API service; renaming the function changes both.
        val method = object : Any() {}.javaClass.enclosingMethod?.name ?: ""

        doApiCall(
            apiName = method,
            service = "ActivateFuelWithGalneVioService",
            call = getApiService(method).createFuelAccount(body),
            listener = listener,
            action = { _: ApiResponse<Any> -> listener?.onComplete() },
            noOp = ActivateFuelNoOp
        )
    }

    object ActivateFuelNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    private var listener: ActivateFuelListener? = null

    /**
     * Only an ActivateFuelListener is stored; any other listener is ignored.
     */
    fun setListener(l: EventListener) {
        when (l) {
            is ActivateFuelListener -> listener = l
            else -> {
                // NOOP
            }
        }
    }

    companion object
}
