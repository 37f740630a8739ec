/*
 * Loads the grid menu and turns it into a settings model for the demo benefits screen. Menu groups
 * are flattened, and items lacking a title, a menuId or a known MenuItemType are dropped. The
 * remaining items become title-sorted BenefitMenuItem copies, and the ID list stored in
 * SharedPreferences is attached as turnedOffMenuItemIds. Results go to menuData and service errors
 * to responseState. The listener is registered before getGridMenuItems is called.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.MutableLiveData

class GridMenuViewModel(
    gridMenuService: GridMenuService,
    settings: SharedPreferences,
    session: UserSession
) : TimestampedRecord() {

    var settings: SharedPreferences = settings
    private var session: UserSession = session

    val responseState = MutableLiveData<Resource<ErrorType>>()
    val menuData = MutableLiveData<SalesDemoBenefitSettingsModel>()

    companion object

    /**
     * Casts both items to BenefitMenuItem, so any other element type throws ClassCastException;
     * compareValues orders a null title before any non-null one.
     */
    class TitleComparator<T> : Comparator<T> {
        override fun compare(item1: T, item2: T): Int {
            val title1 = (item1 as BenefitMenuItem).title
            val title = (item2 as BenefitMenuItem).title
            return compareValues(title1, title)
        }
    }

    init {
        // Listener setup and the request happen only when one of the two name checks passes;
        // otherwise construction throws.
        if ("com.example.rewards".equals("com.example.rewards.SalesDemo", ignoreCase = true) || "com.example.rewards".equals("com.example.rewards.DevSwitcher", ignoreCase = true)) {
            gridMenuService.setListener(object : GridMenuService.MenuListener {
                override fun onGridMenuLoaded(gridMenuItems: GridMenuResponse) {
                    val filteredFlat: MutableList<GridMenuItem> = ArrayList()

                    // Flatten the menu items.
                    for (menuGroup in gridMenuItems.menuItems!!) {
                        filteredFlat.addAll(
                            menuGroup.flatten()
                        )
                    }

                    // Filter the items. We only keep items with a title, a menuId
                    // and a known menu item type.
                    val noTitleOrId = filteredFlat.filter {
                        it.title != null
                                && it.menuId != null
                                && MenuItemType.values().any { t ->
                            t.apiValue == it.menuItemType
                        }
                    }

                    // Map them to copies that have only the title and the menuId.
                    val menu = noTitleOrId.map {
                        // Both were checked for null by the filter above.
                        BenefitMenuItem(it.title!!, it.menuId!!)
                    }.sortedWith(TitleComparator()) //Sort by title

                    //Stored menuIds enabled in the settings
                    val enabledIdsString = settings.getString(
                        "DEMO_BENEFITS_SETTINGS",
                        ""
                    )
                    // An empty stored string makes Gson return null, which the elvis below turns
                    // into an empty list; malformed JSON throws uncaught.
                    val enabledIds = Gson().fromJson<List<Int>>(
                        (enabledIdsString?:""),
                        object : TypeToken<List<@kotlin.jvm.JvmSuppressWildcards Int>>() {}.type)

                    // toMutableList gives the model its own editable copy of the stored IDs.
                    val menuViewData = SalesDemoBenefitSettingsModel(
                        menuItemsList = menu,
                        turnedOffMenuItemIds = enabledIds?.toMutableList() ?: mutableListOf())

                    //--- Publish the data ----------------------------------------------------
                    menuData.value = menuViewData

                }

                override fun onError(errorResponse: ErrorResponse) {
                    responseState.value = Resource(ErrorInfo(errorResponse))
                }
            })

            // Called after setListener so the callback is in place before any response arrives.
            gridMenuService.getGridMenuItems()
        }
        else {
            throw IllegalStateException(
                String.format("This app is not authorized to access this feature"))
        }

    }
}
