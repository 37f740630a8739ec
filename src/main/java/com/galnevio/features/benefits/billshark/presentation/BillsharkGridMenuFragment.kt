/*
 * Runs a grid menu screen for bill negotiation and cancellation. It decodes JSON navigation
 * arguments into dependencies and loads the passed menu item's sub menu into the view model. It
 * then shows savings totals, CMS labels, a header that changes with linkage state, and a
 * three-column grid. View model LiveData flows into the views, while grid taps, options items and
 * header taps post events to the view model's navigation LiveData. That LiveData is observed here
 * and routed through handleParameters to generated directions. onCreate must fill dependencies and
 * the adapter before the view callbacks read them, and the fetches start only after every observer
 * in onViewCreated is registered.
 */
package com.galnevio.features.benefits.billshark.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BillsharkDirections
import unnamed.BillsharkGridMenuDependencies
import unnamed.BillsharkGridMenuFragmentArgs
import unnamed.BsDashboardResponse
import unnamed.BsServiceRequestsViewModel
import unnamed.CmsCache
import unnamed.DeactivateAction
import unnamed.ErrorType
import unnamed.Event
import unnamed.GridAdapter
import unnamed.GridMenuDeps
import unnamed.GridMenuItem
import unnamed.GridMenuResponse as GridMenuItemList
import com.squareup.picasso.Picasso
import unnamed.PromotionData as ImageType
import unnamed.MenuItemType
import unnamed.NavigateDownEvent
import unnamed.Resource
import unnamed.ServiceType as NegotiationKind
import unnamed.UserSession
import unnamed.WebContent
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.enclosingMethodName as getMethodName
import unnamed.isDevApp as isNeutralDebugMode
import unnamed.runLayoutAnimation

/**
 * The fragment is its own grid click listener; it hands itself to GridAdapter in onCreate so taps
 * come back to onItemClick.
 */
class BillsharkGridMenuFragment : BaseFragment(), GridAdapter.OnItemClickListener {

    /**
     * Nothing in this class assigns session, yet the intro overlay observer reads isNewUser, so it
     * must be set before that observer first fires or the lateinit access throws.
     */
    lateinit var session: UserSession
    /**
     * Decoded from the JSON navigation argument in onCreate; onCreate reads its menu item, and
     * onViewCreated reads the icon source and banner.
     */
    private lateinit var dependencies: BillsharkGridMenuDependencies
    /**
     * Created in onCreate rather than per view, so it keeps its items across view recreation,
     * which the first-load animation check relies on.
     */
    private lateinit var mAdapter: GridAdapter
    private lateinit var mView: View
    /**
     * Scoped to this fragment and built by the modelFactory supplied to the fragment.
     */
    private val viewModel: BsServiceRequestsViewModel by viewModels { modelFactory }
    private val args: BillsharkGridMenuFragmentArgs by navArgs()

    /**
     * Fills the two top data cells from a dashboard response, called from the bsDashboard
     * observer; a null amount shows "N/A", and billsSubmitted of 3 shows "3" while null shows
     * "N/A".
     */
    private fun BsServiceRequestsViewModel.updateUI2(response: BsDashboardResponse) {

        requireView().findViewById<TextView>(R.id.textViewTopLeftData).text = response.amountSaved ?: "N/A"
        requireView().findViewById<TextView>(R.id.textViewTopRightData).text = (response.billsSubmitted?.toString()) ?: "N/A"
    }

    /**
     * NavigateDownEvent instances are logged to Crashlytics and mapped to a direction by
     * destination id; every other event type is left to BaseFragment.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BillsharkGridMenuFragment",
                        getMethodName {},
                        parameters::class.simpleName ?: "",
                        "parameters = $parameters"
                    )
                )
                // Three destinations get the event's dependencies serialized to a JSON string with
                // Gson because their directions take it as a string argument; the others take only
                // the title, e.g. nav_fragment_bs_register becomes register(title).
                val direction = when (parameters.destinationId) {
                    R.id.nav_fragment_postman_mocks ->
                        BillsharkDirections.postmanMocks(parameters.title)
                    R.id.nav_fragment_dev_info ->
                        BillsharkDirections.devInfo(parameters.title)
                    R.id.nav_fragment_bs_create_support_ticket ->
                        BillsharkDirections.createSupportTicket(parameters.title, Gson().toJson(parameters.dependencies))
                    R.id.nav_fragment_bs_negotiate_bill_fragment ->
                        BillsharkDirections.negotiateBill(parameters.title, Gson().toJson(parameters.dependencies))
                    R.id.nav_fragment_bs_payment_methods_fragment ->
                        BillsharkDirections.paymentMethods(parameters.title, Gson().toJson(parameters.dependencies))
                    R.id.nav_fragment_bs_register ->
                        BillsharkDirections.register(parameters.title)
                    else -> null
                }
                // An id outside the listed destinations reaches this call with a null direction.
                navigateWithDirections(parameters, direction)
            }
            else -> super.handleParameters(parameters)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework does not call onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        // Gson throws a JsonSyntaxException if the argument string is not valid JSON.
        dependencies = Gson().fromJson(args.dependencies, BillsharkGridMenuDependencies::class.java)
        mAdapter = GridAdapter(this, appContext, uiUtil.getButtonColorStateList())
        // Seeds the view model before any view exists, so the sub menu observer in onCreateView
        // receives the items as soon as it is attached.
        viewModel.apply {
            val deps = GridMenuDeps(this@BillsharkGridMenuFragment.dependencies.menuItem)
            gridMenuDeps = deps
            val subMenu = deps.menuItem.subMenu
            billsharkSubMenu.value = subMenu
            // take the flow titles from the matching sub menu entries
            val menuItems = GridMenuItemList(subMenu)
            // Each flow label is assigned only when the sub menu has an entry of that type;
            // otherwise the flow model keeps whatever label it already held.
            menuItems.findByMenuItemType(MenuItemType.BillsharkNegotiate.apiValue)?.let {
                flowModel.negotiateLabel = it.title
            }
            menuItems.findByMenuItemType(MenuItemType.BillsharkCancel.apiValue)?.let {
                flowModel.cancelLabel = it.title
            }
            // Unlike the two labels above, a matching entry with a null title leaves the CMS
            // support title unchanged.
            menuItems.findByMenuItemType(MenuItemType.BillsharkSupport.apiValue)?.title?.let {
                cmsCache.supportTitle = it
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A null linked value counts as linked, so the menu is inflated until linkage is
        // explicitly known to be false.
        if (viewModel.linked.value != false) inflater.inflate(R.menu.menu_billshark, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()

        // Runs on every view creation, including a return from the back stack, so each visit
        // starts from a reset flow.
        viewModel.flowModel.resetFlow()

        viewModel.apply {
            "gridItems: $billsharkSubMenu"
            billsharkSubMenu.observe(
                viewLifecycleOwner,
                Observer {

                    it.toString()
                    // Captured before submitItems changes the count; the fall-down animation plays
                    // only when the grid was empty, e.g. on the first emission of six items, and
                    // not when a kept adapter already holds items after view recreation.
                    val aniFirstLoad = mAdapter.itemCount == 0
                    mAdapter.submitItems(it)

                    if (aniFirstLoad) requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems).runLayoutAnimation(
                        R.anim.layout_animation_fall_down
                    )
                })
        }
        // getContentIfNotHandled yields each event once, so re-observing after the view is rebuilt
        // does not replay an old navigation.
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { handleParameters(it) }
        })
        // Invalidating the menu re-runs onCreateOptionsMenu and onPrepareOptionsMenu, so they
        // re-read linked after each change.
        viewModel.linked.observe(
            viewLifecycleOwner,
            Observer { activity?.invalidateOptionsMenu() })

        viewModel.bsDashboard.observe(viewLifecycleOwner, Observer {

            viewModel.updateUI2(it)
        })

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_grid_menu_billshark, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each branch logs the tap to Crashlytics and returns true, so the item counts as handled even
     * when nothing is posted.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_deactivate -> {
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "BillsharkGridMenuFragment",
                    "User Clicked",
                    getMethodName {},
                    item.title.toString()
                )
            )

            with(viewModel) {
                val message = R.string.dialog_deactivate_message
                val title = R.string.dialog_deactivate_title
                // The dialog is not shown directly; it is posted to the navigation LiveData and
                // reaches handleParameters through the observer, with DeactivateAction getting the
                // view model for the yes button.
                navigation.value = Resource(
                    AlertDialogEvent(
                        messageResource = message,
                        titleResource = title,
                        positiveButtonListener = DeactivateAction(this),
                        positiveButtonTitleResource = R.string.yes,
                        negativeButtonTitleResource = R.string.no
                    )
                )
            }

            true
        }
        R.id.action_view_postman_mocks -> {
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "GridMenuFragment",
                    "User Clicked",
                    getMethodName {},
                    item.title.toString()
                )
            )
            // Developer items act only in a debug build of the app; elsewhere the tap is recorded
            // as a non-fatal exception, and a null from createItemAction posts nothing.
            if (appContext.isNeutralDebugMode()) with(viewModel) {
                menuUtil.createItemAction(R.string.grid_item_postman_mocks, item.title.toString())?.let {
                    navigation.value = Resource(it)
                }
            }
            else FirebaseCrashlytics.getInstance()
                .recordException(Exception("User attempted to access DEV menu options from an unauthorized app"))
            true
        }
        R.id.action_view_dev_info -> {
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "BillsharkGridMenuFragment",
                    "User Clicked",
                    getMethodName {},
                    item.title.toString()
                )
            )
            if (appContext.isNeutralDebugMode()) with(viewModel) {
                menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())?.let {
                    navigation.value = Resource(it)
                }
            }
            else
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("User attempted to access DEV menu options from an unauthorized app"))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Hides the options entry only when linked is explicitly false, matching the
        // null-counts-as-linked rule in onCreateOptionsMenu.
        menu.findItem(R.id.billshark_options)?.isVisible = viewModel.linked.value != false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the top circle with the bank colour behind the icon.
        requireView().findViewById<ImageView>(R.id.imageViewCircleTop).setColorFilter(uiUtil.getBankColor())
        Picasso.get()
            .run {
                val response = dependencies.menuItem

                val source = response.iconSrc
                val imageType = ImageType.REWARDS_BADGE

                // A null or empty icon source falls back to a fixed default image address, so
                // Picasso always gets something to load.
                val iconSrc =
                    if (source.isNullOrEmpty()) "https://cdn.example/Images/DefaultMerchantLogo/dollar.png" else source
                load(iconSrc)
            }.into(requireView().findViewById<ImageView>(R.id.imageViewIconTop), null)
        requireView().findViewById<ImageView>(R.id.imageViewBanner).setImageResource(dependencies.banner)

        val container = requireView().findViewById<LinearLayout>(R.id.linearLayoutContainer)

        // getLayoutTransition is null unless the layout enables layout change animations, so this
        // line needs that set in the layout; CHANGING makes the container animate size changes
        // when children fade in or out.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING);

        viewModel.flowModel.flowActive = false

        viewModel.cmsCache.cmsLiveData.observe(viewLifecycleOwner, Observer {
            // Labels are filled only on a non-null CMS emission, so earlier text stays until the
            // cache has content.
            if (it != null) {
                view.findViewById<TextView>(R.id.textViewTopLeftLabel).text =
                    viewModel.cmsCache.getCmsText(CmsCache.Key.DashboardSavingsAmount)
                view.findViewById<TextView>(R.id.textViewTopRightLabel).text =
                    viewModel.cmsCache.getCmsText(CmsCache.Key.DashboardNumberOfBills)
                view.findViewById<TextView>(R.id.textViewHeadline).text =
                    viewModel.cmsCache.getCmsText(CmsCache.Key.UnregisteredMasterHeadline)
            }
        })

        // show the intro overlay once as an HTML web tile
        viewModel.introPageOverlayText.observe(viewLifecycleOwner, Observer {
            // The overlay opens only for non-empty text and a returning user; isDisplayed is set
            // before posting, and the HTML goes to the web tile destination with bottom slide
            // animations.
            if (!it.isNullOrEmpty() && !session.isNewUser) {
                with(viewModel) {
                    introPageRepository.isDisplayed = true
                    val navigateEvent = NavigateDownEvent(
                        title = "",
                        dependencies = WebContent(
                            message = it,
                            title = "",
                            banner = R.drawable.banner_benefits,
                            isHtml = true
                        ),
                        destinationId = R.id.nav_fragment_custom_tile_web,
                        enterAnim = R.anim.item_animation_enter_from_bottom,
                        popExitAnim = R.anim.item_animation_exit_to_bottom
                    )
                    navigation.value = Resource(navigateEvent)
                }
            }
        })

        // set grid items RecyclerView layout manager and adapter
        with(requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems)) {
            // Three columns.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@BillsharkGridMenuFragment.mAdapter
        }

        // The bill count value and its label both open the bill list, widening the tap target.
        requireView().findViewById<TextView>(R.id.textViewTopRightData).setOnClickListener { viewModel.openBillList() }
        requireView().findViewById<TextView>(R.id.textViewTopRightLabel).setOnClickListener { viewModel.openBillList() }

        // Initial shows only the loader, Linked shows the grid and totals, and NotLinked or Error
        // show only the headline; the grid is never faded out here, only faded in on Linked.
        viewModel.linkageState.observe(viewLifecycleOwner, Observer {

            when (it) {

                BsServiceRequestsViewModel.Companion.LinkageState.Initial -> {

                    requireView().findViewById<View>(R.id.include_loading_data).fadeIn()
                    requireView().findViewById<View>(R.id.include_top_data).fadeOut()
                    requireView().findViewById<TextView>(R.id.textViewHeadline).fadeOut()
                }
                BsServiceRequestsViewModel.Companion.LinkageState.Linked -> {
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems).fadeIn()
                    requireView().findViewById<View>(R.id.include_loading_data).fadeOut()
                    requireView().findViewById<View>(R.id.include_top_data).fadeIn()
                    requireView().findViewById<TextView>(R.id.textViewHeadline).fadeOut()
                }
                BsServiceRequestsViewModel.Companion.LinkageState.NotLinked,
                BsServiceRequestsViewModel.Companion.LinkageState.Error -> {
                    requireView().findViewById<View>(R.id.include_loading_data).fadeOut()
                    requireView().findViewById<View>(R.id.include_top_data).fadeOut()
                    requireView().findViewById<TextView>(R.id.textViewHeadline).fadeIn()
                }
            }
        })

        // Fetches start last, after every observer above is registered, so each result lands in an
        // observer that updates the view.
        viewModel.apply {
            FirebaseCrashlytics.getInstance().log(
                String.format("%s | %s | %s | %s", "BillsharkGridMenuViewModel", getMethodName {}, "", "")
            )
            introPageRepository.fetchIntroPage()
            bsLinkageInfoService.getBsMemberLinkageInfo()
            gridMenuService.getGridMenuItems()
        }

    }

    override fun onItemClick(item: GridMenuItem) {
        // Sets the flow's service type before delegating, so a cancel tile starts a Cancel flow
        // and a negotiate tile a Negotiate one; any other type leaves the previous service type
        // unchanged.
        when (item.menuItemType) {
            MenuItemType.BillsharkCancel.apiValue -> viewModel.flowModel.serviceType =
                NegotiationKind.Cancel
            MenuItemType.BillsharkNegotiate.apiValue -> viewModel.flowModel.serviceType =
                NegotiationKind.Negotiate
        }

        viewModel.onMenuItemSelected(item)
    }

    companion object

}
