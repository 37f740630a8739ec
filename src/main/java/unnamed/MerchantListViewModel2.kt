/*
 * Home menu view model that registers listeners on the grid menu, redemption-history and badge
 * services and turns their results into LiveData for view state, menu items, badge count and total
 * saved. Every view state and menu change goes through updateView, which writes only values that
 * differ. Navigation requests are published as Event-wrapped values on navigation.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.GalneVio.R
import com.google.gson.Gson
import javax.inject.Inject
import unnamed.HomeDependencies as Dependencies

class MerchantListViewModel2 @Inject constructor(
    session: UserSession,
    urls: ApiUrls,
    badgesService: BadgesService,
    gridMenuService: GridMenuService,
    redemptionService: MerchantRedemptionService,
    geoHelper: LocationTracker,
    settings: SharedPreferences,
    menuUtil: MenuUtil
) : BaseViewModel() {

    /**
     * The constructor parameters are copied into these lateinit fields in init, so they are set
     * before any listener below can use them.
     */
    lateinit var session: UserSession
    lateinit var badgesService: BadgesService
    lateinit var gridMenuService: GridMenuService
    lateinit var redemptionService: MerchantRedemptionService
    lateinit var settings: SharedPreferences
    lateinit var menuUtil: MenuUtil

    /**
     * This is injected after construction, unlike the fields above; only the grid menu error
     * callback reads it, and a read before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dependencies: Dependencies

    /**
     * Stays null until the grid menu service reports an error.
     */
    var errorCode: Int? = null
    override val navigation = MutableLiveData<Event<DialogOrNavigation>>()
    val viewState = MutableLiveData<ViewState>()
    val menuItems = MutableLiveData<List<GridMenuItem>>()
    val badgeCount = MutableLiveData<String>()
    val totalAmountSaved = MutableLiveData<String>()

    init {
        this.session = session
        this.badgesService = badgesService
        this.gridMenuService = gridMenuService
        this.redemptionService = redemptionService
        this.settings = settings
        this.menuUtil = menuUtil

        // This is the first emission: viewState and menuItems are both still null, so both are
        // written, giving SHOW_LOADING with an empty menu.
        updateView(ViewState.SHOW_LOADING, arrayListOf())

        session.reset()

        // Results from each service reach this view model only through the listeners registered
        // below.
        this.gridMenuService.setListener(object : GridMenuService.MenuListener {
            override fun onGridMenuLoaded(gridMenuItems: GridMenuResponse) {
                // Stores whether the response holds any item of the Fuel menu type, so Fuel can be
                // enabled or disabled elsewhere from this flag.
                this@MerchantListViewModel2.settings.edit()
                    .putBoolean(
                        "FUEL_ENABLED",
                        gridMenuItems.findByMenuItemType(MenuItemType.Fuel.apiValue) != null
                    )
                    .apply()
                if ("com.example.app".equals("com.example.app.SalesDemo", true) ||
                    "com.example.app".equals("com.example.app.DevSwitcher", true)) {
                    if (!this@MerchantListViewModel2.settings.contains("DEMO_BENEFITS_SETTINGS")) {
                        this@MerchantListViewModel2.settings.edit()
                            .putString(
                                "DEMO_BENEFITS_SETTINGS",
                                Gson().toJson(arrayListOf<Int>())
                            )
                            .apply()
                    }
                    val disabledBenefitsIds = Gson().fromJson<List<Int>>(
                        this@MerchantListViewModel2.settings.getString(
                            "DEMO_BENEFITS_SETTINGS",
                            ""
                        ) ?: "",
                        MenuItemIdListToken().type
                    )
                    val updatedItems = gridMenuItems.removeByMenuItemIds(disabledBenefitsIds)
                    gridMenuItems.menuItems = updatedItems
                }
                updateView(ViewState.SHOW_NONE, gridMenuItems.menuItems)
            }

            override fun onError(errorResponse: ErrorResponse) {
                errorCode = 1102
                // The error view shows two support tiles whose values come from dependencies, with
                // tel: and mailto: schemas for calling or emailing support.
                updateView(
                    ViewState.SHOW_ERROR, listOf(
                        GridMenuItem(
                            null,
                            "Call Support",
                            "https://images.example/icons/callicon.png",
                            4,
                            null,
                            null,
                            dependencies.customerServicePhone,
                            schema = "tel:"
                        ),
                        GridMenuItem(
                            null,
                            "Email Support",
                            "https://images.example/icons/emailicon.png",
                            4,
                            null,
                            null,
                            dependencies.customerServiceEmail,
                            schema = "mailto:"
                        )
                    )
                )
                // The error is handed to navigation only after the error view state and support
                // tiles are published.
                navigation.value = Event(ErrorInfo(errorResponse))
            }
        })

        this.redemptionService.setListener(object : MerchantRedemptionService.RedemptionHistoryListener {
            override fun onHistoryLoaded(redemptionHistory: RedemptionHistory) {
                var amount = redemptionHistory.totalAmountSaved.toString()
                // Pads only the exact text 0.0 to 0.00; other amounts keep their default text, so
                // 12.5 stays 12.5.
                if (amount == "0.0")
                    amount = "${amount}0"
                totalAmountSaved.value = amount
            }

            override fun onError(errorResponse: ErrorResponse) {
                // On failure, both the amount here and the badge count below show N/A instead of a
                // number.
                totalAmountSaved.value = "N/A"
            }

        })

        this.badgesService.setListener(object : BadgesService.Listener {
            override fun onError(errorResponse: ErrorResponse) {
                badgeCount.value = "N/A"
            }

            override fun onBadgesLoaded(badges: List<Badge>) {
                // Only earned badges count, and an empty list yields 0.
                val earnedBadgesCounter = badges.count { it.isEarned }
                badgeCount.value = "$earnedBadgesCounter"
            }
        })
    }

    fun loadTitle(titleResource: Int?, title: String?) {
        // Only results of type DialogOrNavigation are emitted; any other result, including null,
        // is dropped without notice.
        when (val action = menuUtil.createItemAction(titleResource, title)) {
            is DialogOrNavigation -> {
                navigation.value = Event(action)
            }
        }
    }

    fun navigateToLogin() {
        // A missing SignedOut key counts as signed out, so login is shown whenever the flag was
        // never written.
        if (settings.getBoolean("SignedOut", true)) {
            navigation.value = Event(
                NavigateDownEvent<Any>(
                    destinationId = R.id.nav_fragment_login,
                    enterAnim = R.anim.item_animation_enter_from_left,
                    exitAnim = R.anim.item_animation_exit_to_left
                )
            )
        }
    }

    /**
     * Writes each LiveData only when its value changes, so observers are not notified again with
     * the same state or list.
     */
    fun updateView(
        view: ViewState,
        menuItems: List<GridMenuItem>
    ) {
        if (this@MerchantListViewModel2.viewState.value != view) {
            this@MerchantListViewModel2.viewState.value = view
        }
        // Lists compare by content, so passing a newly built but equal list of items leaves the
        // current value and its observers untouched.
        if (this@MerchantListViewModel2.menuItems.value == null || this@MerchantListViewModel2.menuItems?.value != menuItems) {
            this@MerchantListViewModel2.menuItems.value = menuItems
        }
    }

    companion object {
        /**
         * These are the loading, idle and error states that drive the screen.
         */
        enum class ViewState {
            SHOW_LOADING, SHOW_NONE, SHOW_ERROR
        }
    }


}
