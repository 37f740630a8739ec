/*
 * Backs the service requests screen by turning listener callbacks from the grid menu, linkage and
 * dashboard services into LiveData the screen observes. Linkage info decides whether the dashboard
 * is fetched, hands billers to the savings estimator and sets the linkage state. Grid menu titles
 * are copied into the flow model and CMS cache. Each service error, and linkage info that arrives
 * null, is published on navigation, which also carries the tile built for a chosen menu item.
 */
package unnamed

import com.GalneVio.R
import java.util.Objects
import androidx.lifecycle.MutableLiveData
import unnamed.ServiceType as NegotiationKind
import androidx.lifecycle.MediatorLiveData

class BsServiceRequestsViewModel(
    var menuUtil: NavMenuTileFactory,
    var gridMenuService: GridMenuService,
    var bsDashboardService: BsDashboardService,
    var bsLinkageInfoService: BsLinkageService,
    var savingsEstimator: SavingsEstimatorViewModel,
    var flowModel: BsFlowModel,
    var cmsCache: CmsCache,
    var session: UserSession
) : TimestampedRecord() {

    override val navigation = MutableLiveData<Resource<ErrorType>>()

    /**
     * Stays Initial until the first linkage response; this class itself only ever sets Linked or
     * NotLinked.
     */
    val linkageState = MediatorLiveData<LinkageState>().apply {
        value = LinkageState.Initial
    }

    /**
     * Holds the intro overlay text, or null when the overlay should not show.
     */
    val introPageOverlayText = MediatorLiveData<String?>()

    val introPageRepository = IntroPageRepository(introPageOverlayText)

    val billsharkSubMenu = MutableLiveData<List<GridMenuItem>>()

    val linked = MutableLiveData<Boolean>()

    val bsDashboard = MutableLiveData<BsDashboardResponse>()

    var gridMenuDeps: GridMenuDeps? = null

    init {
        // Both sources apply the same rule, so the text is recomputed whichever of the linked flag
        // or the CMS data changes last. Text appears only when linked is exactly false and the
        // intro page has not been displayed, so a null linked value yields null text.
        introPageOverlayText.apply {
            addSource(
                linked
            ) { isLinked ->
                value = if (isLinked == false && !introPageRepository.isDisplayed) {
                    cmsCache.getCmsText(CmsCache.Key.IntroPageOverlay)
                } else {
                    null
                }
            }
            addSource(
                cmsCache.cmsLiveData
            ) { _ ->
                value = if (linked.value == false && !introPageRepository.isDisplayed) {
                    cmsCache.getCmsText(CmsCache.Key.IntroPageOverlay)
                } else {
                    null
                }
            }
        }

        gridMenuService.setListener(
            object : GridMenuService.MenuListener {
                override fun onGridMenuLoaded(gridMenuItems: GridMenuResponse) {
                    // A response without a Billshark entry sets the submenu to null rather than
                    // leaving the previous one.
                    billsharkSubMenu.value = gridMenuItems.findByMenuItemType(MenuItemType.Billshark.apiValue)?.subMenu

                    gridMenuItems.findByMenuItemType(MenuItemType.BillsharkNegotiate.apiValue)?.let {
                        val lb = it.title
                        flowModel.negotiateLabel = lb
                    }
                    gridMenuItems.findByMenuItemType(MenuItemType.BillsharkCancel.apiValue)?.let {
                        val lb = it.title
                        flowModel.cancelLabel = lb
                    }
                    gridMenuItems.findByMenuItemType(MenuItemType.BillsharkSupport.apiValue)?.let {
                        val lb = it.title
                        // The support title is only overwritten with a non-null title, while the
                        // negotiate and cancel labels above also accept null.
                        if (lb != null) {
                            cmsCache.supportTitle = lb
                        }
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {
                    navigation.value = Resource(ErrorInfo(errorResponse))
                }
            })

        bsLinkageInfoService.setListener(
            object : BsLinkageService.BsLinkageListener {
                override fun onLinkageInfo(response: LinkageInfoResponse) {
                    val linkageInfo = response.linkageInfo
                    // Null linkage info posts null here, which keeps the overlay text null.
                    linked.value = linkageInfo?.isLinked

                    flowModel.linkageInfo = linkageInfo

                    // Billers load in both branches, but the dashboard is only requested when
                    // linked.
                    if (linkageInfo != null) {
                        if (linkageInfo.isLinked) {
                            bsDashboardService.getBsDashboard()
                            savingsEstimator.loadBillers(linkageInfo)
                            linkageState.value = LinkageState.Linked
                        } else {
                            savingsEstimator.loadBillers(linkageInfo)
                            linkageState.value = LinkageState.NotLinked
                            // No navigation - leave on the service requests page
                        }

                        linkageInfo.cmsData?.let {
                            cmsCache.setCmsData(it)
                        }
                    } else {
                        // Missing linkage info is reported as a generic error instead of setting a
                        // linkage state.
                        navigation.value = Resource(
                            DefaultErrorEvent()
                        )
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {
                    navigation.value = Resource(ErrorInfo(errorResponse))
                }
            })

        bsDashboardService.setListener(object: BsDashboardService.BsDashboardListener {
            override fun onError(errorResponse: ErrorResponse) {
                navigation.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onDashboardLoaded(response: BsDashboardResponse) {
                bsDashboard.value = response
            }
        })
    }

    fun onMenuItemSelected(item: GridMenuItem) {
        when (item.menuItemType) {
            MenuItemType.BillsharkNegotiate.apiValue -> {
                flowModel.startFlow(NegotiationKind.Negotiate)
            }

            MenuItemType.BillsharkCancel.apiValue -> {
                flowModel.startFlow(NegotiationKind.Cancel)
            }
        }

        // Every selection navigates to the created tile; negotiate and cancel also start their
        // flow first.
        navigation.value = Resource(
            menuUtil.createTile(item)
        )
    }

    fun openBillList() {
        // Find the bill list item.

        val allItems = ArrayList<GridMenuItem>()

        // Collects the top-level submenu items first, then each item's flatten() result, so the
        // first match in that order wins.
        billsharkSubMenu.value?.let {
            allItems.addAll(it)

            it.forEach {
                allItems.addAll(it.flatten())
            }
        }

        allItems.firstOrNull {
            it.menuItemType == MenuItemType.BillsharkBillList.apiValue
        }?.let {
            onMenuItemSelected(it)
            // Returns so the fallback banner below is not also posted.
            return
        }

        // Didn't find it, display a generic bill list banner.
        navigation.value = Resource(
            NavigateDownEvent(
                "",
                ServiceRequestDependencies(GridMenuItem(), R.drawable.banner_billshark),
                destinationId = R.id.nav_fragment_bs_service_requests
            )
        )
    }

    companion object {
        enum class LinkageState {
            Initial,
            Linked,
            NotLinked,
            Error
        }
    }
}
