/*
 * Loads fuel account info through the shared API call helper and hands the response body to a
 * registered FuelAccountListener.
 */
package unnamed

import android.content.Context
import java.util.EventListener
import androidx.annotation.Keep

class FuelAccountApiClient (
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    var listener: FuelAccountListener? = null

    interface FuelAccountListener : ApiListener {
        fun onFuelAccountInfoLoaded(fuelAccountInfo: FuelAccountInfo)
    }

    companion object ClientCompanion {
    }

    /**
     * Keep preserves the method name, which the call below reads as its tag.
     */
    @Keep
    fun getFuelAccountInfo(){
        val tag = object{}.javaClass.enclosingMethod?.name ?: ""
        doApiCall(tag, "GetFuelAccountInfoService", getApiService(tag).getFuelAccountInfo(), listener,
            { it -> listener?.onFuelAccountInfoLoaded(it.body()!!) },
            { })
    }

    /**
     * Any listener that is not a FuelAccountListener is ignored and the current one stays.
     */
    fun setListener(listener: EventListener) {
        if(listener is FuelAccountListener) {
            this.listener = listener
        }
    }
}
