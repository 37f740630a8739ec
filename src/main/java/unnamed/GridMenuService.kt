/*
 * Fetches the grid menu for the current member, serving it from the session response cache when
 * possible. getGridMenuItems first checks the cache under the method's own name; on a miss it
 * calls the API through doApiCall, stores the JSON body in the session cache, notifies the
 * registered listener, and saves the fuel item's title to preferences. A listener must be set
 * through setListener beforehand for results to be delivered.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.EventListener
import androidx.annotation.Keep
import unnamed.CachedResponse as CacheEntry
import unnamed.logDebug as log

class GridMenuService(
    private val settings: SharedPreferences,
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    interface MenuListener : ApiListener {
        fun onGridMenuLoaded(response: GridMenuResponse)
    }

    private var listener: MenuListener? = null

    @Keep
    fun getGridMenuItems() {
        // Name of this method, used as the request name and cache key
        val reqName = object {}.javaClass.enclosingMethod?.name ?: ""
        // Captured once so the network callback notifies the listener that was set when the call
        // started, even if setListener runs meanwhile.
        val theListener = listener

        val cached = getCachedValueForResponse(reqName, GridMenuResponse::class.java)
        if (cached != null) {
            log("GridMenuService", cached.toString())
            listener?.onGridMenuLoaded(cached)
            return
        }

        val call = getApiService(reqName).getMenuItems(session.currentUser.memberId ?: "")

        doApiCall(
            methodName = reqName,
            tag         = "GridMenuService",
            call        = call,
            listener    = theListener,
            onResponse  = { response ->
                val menu = response.body()!!
                val cacheEntry = CacheEntry<Any>(Gson().toJson(menu), GridMenuResponse::class.java)
                session.responseCache?.map?.put(reqName, cacheEntry)
                log("Session", cacheEntry.responseBody.orEmpty())
                theListener?.onGridMenuLoaded(menu)
                menu.menuItems
                    .firstOrNull { it.menuItemType == MenuItemType.Fuel.apiValue }
                    ?.let { settings.edit().putString("FUEL_TITLE", it.title).apply() }
                MenuDoneAction()
            },
            onFailure = MenuErrorAction
        )
    }

    fun setListener(listener: EventListener) {
        // Any other EventListener is ignored, leaving the previous listener in place.
        if (listener is GridMenuService.MenuListener) {
            this.listener = listener
        }
    }

    companion object
}
