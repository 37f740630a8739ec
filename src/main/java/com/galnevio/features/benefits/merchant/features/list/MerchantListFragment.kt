/*
 * Shows a paged list of merchants and their discounts for the offer source given in the navigation
 * arguments, and turns each user action on a row into a repository call, an intent or a
 * permission-guarded action. onCreate decodes the dependencies JSON that onCreateOptionsMenu,
 * onViewCreated and openDiscountDetails later read, so it has to run before them. onViewCreated
 * builds the adapter, stores the source in the view model params and observes loading state, paged
 * items, changed rows, the network footer and error events, and error events come back through
 * handleParameters. The search panel is driven by SearchClickListener, whose index chooses between
 * filling a category, cancelling and submitting, and the last two replace the search params and
 * refresh.
 */
package com.galnevio.features.benefits.merchant.features.list

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import unnamed.AddFavoriteMerchant
import unnamed.ApiHelper
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.CallMerchantLambda
import unnamed.DefaultErrorEvent
import unnamed.Discount
import unnamed.DiscountSelectedEvent
import unnamed.ErrorType
import unnamed.ImageUriFactory
import unnamed.Merchant
import unnamed.MerchantListAdapter
import unnamed.MerchantListDependencies
import unnamed.MerchantListFragmentArgs
import unnamed.MerchantListViewModel
import unnamed.MerchantSearch
import unnamed.NetworkScope
import unnamed.NetworkState
import unnamed.OfferSource
import unnamed.OkAction
import unnamed.OpenMerchantMapAction
import unnamed.PermissionRationale
import unnamed.Event as Resource
import unnamed.ScrollToMerchantScroller
import unnamed.UserSession
import unnamed.enclosingMethodName

class MerchantListFragment : BaseFragment(), MerchantListAdapter.Callbacks {
    /**
     * Built from BaseFragment's modelFactory. It is public because the nested listener and
     * observer classes reach it through their owner.
     */
    val viewModel: MerchantListViewModel by viewModels { modelFactory }
    /**
     * Holds the dependencies JSON string that onCreate decodes.
     */
    private val args: MerchantListFragmentArgs by navArgs()

    @Inject
    internal lateinit var session: UserSession

    /**
     * Stays false until the first onStart. After that, every onStart refreshes the list.
     */
    var hasStarted = false
    private lateinit var rootView: View

    /**
     * Assigned in onViewCreated. The activity result callback and the observers use it, so they
     * must not run before the view exists.
     */
    private lateinit var adapter: MerchantListAdapter
    /**
     * Decoded in onCreate. The ordinal of its offerSource picks the menu and the offer type.
     */
    private lateinit var dependencies: MerchantListDependencies

    /**
     * The index fixes the behaviour: 0, 1 and 4 write a category title into the query field, 2
     * cancels the search, 3 submits it, and any other index throws. onViewCreated wires each index
     * to one button.
     */
    class SearchClickListener(private val index: Int, private val owner: MerchantListFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    // Filling a category only edits the query text. No search runs until the
                    // search button (index 3) is pressed.
                    owner.requireView().findViewById<EditText>(R.id.editTextSearchQuery)
                        .setText(
                            owner.getString(R.string.title_events_and_attractions),
                            TextView.BufferType.EDITABLE
                        )
                }
                1 -> {
                    owner.requireView().findViewById<EditText>(R.id.editTextSearchQuery)
                        .setText(owner.getString(R.string.title_shopping))
                }
                2 -> {
                    owner.hideKeyboard()
                    // The panel is hidden and both fields are cleared, so it reopens empty.
                    owner.requireView().findViewById<View>(R.id.include_merchant_search)
                        .visibility = View.GONE
                    owner.requireView().findViewById<EditText>(R.id.editTextSearchQuery).setText("", TextView.BufferType.EDITABLE)
                    owner.requireView().findViewById<EditText>(R.id.editTextLocation).setText("", TextView.BufferType.EDITABLE)
                    val viewModel = owner.viewModel
                    // A default-constructed MerchantSearch replaces the earlier query before
                    // refresh reloads the list.
                    viewModel.params.merchantSearch = MerchantSearch()
                    viewModel.refresh()
                }
                3 -> {
                    owner.hideKeyboard()
                    owner.requireView().findViewById<View>(R.id.include_merchant_search)
                        .visibility = View.GONE
                    // Query and location are read exactly as typed, so either one may be an empty
                    // string.
                    val searchParams = MerchantSearch(
                        owner.requireView().findViewById<EditText>(R.id.editTextSearchQuery)
                            .text.toString(),
                        owner.requireView().findViewById<EditText>(R.id.editTextLocation).text.toString()
                    )
                    val viewModel = owner.viewModel
                    viewModel.params.merchantSearch = searchParams
                    viewModel.refresh()
                }
                4 -> {
                    owner.requireView().findViewById<EditText>(R.id.editTextSearchQuery)
                        .setText(owner.getString(R.string.title_dining), TextView.BufferType.EDITABLE)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned merchant arrives as JSON under "merchantJson". If the extra is absent,
            // Gson gives null.
            val merchant =
                Gson().fromJson(
                    result.data?.getStringExtra("merchantJson"),
                    Merchant::class.java
                )
            // Depends on Merchant equality matching a list entry. The result is null when the
            // adapter has no list yet.
            val position = adapter.currentList?.indexOf(merchant)
            // A merchant missing from the list has no position to scroll to
            position?.takeIf { it >= 0 }?.let {
                val scroller: RecyclerView.SmoothScroller =
                    ScrollToMerchantScroller(this, context)
                scroller.targetPosition = position
                requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView)
                    .layoutManager?.startSmoothScroll(scroller)
                // Smooth scrolling runs asynchronously, so the target row may not be laid out yet.
                // In that case findViewByPosition returns null and the offer details stay
                // collapsed.
                val v = requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView)
                    .layoutManager?.findViewByPosition(position)
                v?.findViewById<View>(R.id.includeOfferDetails)?.visibility = View.VISIBLE
                // Fetches discounts only if this merchant has none loaded yet.
                onLoadDiscounts(merchant)
            }
        }
    }

    /**
     * Error events from the view model arrive here. A DiscountSelectedEvent is logged and its
     * discount opened, and every other type goes to BaseFragment.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is DiscountSelectedEvent -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "MERCHANT_LIST_FRAG",
                        enclosingMethodName {},
                        parameters::class.simpleName ?: "",
                        "parameters = $parameters"
                    )
                )
                openDiscountDetails(parameters.discount)
            }
            else -> super.handleParameters(parameters)
        }
    }

    /**
     * The offer type goes with the discount into the details screen. Ordinals 0 and 4 map to
     * MOBILE, 1 to 3 map to NATIONAL, and any other ordinal throws. For example, a source at
     * ordinal 2 gives NATIONAL.
     */
    fun openDiscountDetails(discount: Discount) {
        // Offer type follows the position of the list's source in OfferSource
        discount.discountOfferType = when (dependencies.offerSource.ordinal) {
            0 -> NetworkScope.MOBILE.apiName
            1 -> NetworkScope.NATIONAL.apiName
            2 -> NetworkScope.NATIONAL.apiName
            3 -> NetworkScope.NATIONAL.apiName
            4 -> NetworkScope.MOBILE.apiName
            else -> throw NoWhenBranchMatchedException()
        }
        // The intent starts from the application context, not an activity, and that context needs
        // FLAG_ACTIVITY_NEW_TASK to launch an activity.
        val myIntent = Intent(appContext, DiscountDetailsActivity::class.java)
        // DiscountDetailsActivity receives the whole discount as JSON under "couponDisplayData".
        myIntent.putExtra(
            "couponDisplayData",
            Gson().toJson(discount)
        )
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(myIntent)
    }

    /**
     * When details are required, this only asks the repository for them. This method opens nothing
     * in that case.
     */
    override fun onDiscountSelected(discount: Discount) {
        if(discount.isDetailRequired){
            viewModel.repository.getMerchantDiscountDetails(discount.discountOfferId.toString())
        }
        else {
            openDiscountDetails(discount)
        }
    }

    /**
     * Logs the click, then opens the merchant URL in whatever app handles ACTION_VIEW.
     */
    override fun onWebsiteSelected(merchant: Merchant?) {
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "%s | %s | %s | %s",
                "MERCHANT_LIST_FRAG",
                "User Clicked",
                "onWebsiteForMerchantSelected",
                "url = ${merchant?.url}"
            )
        )

        val urlString = merchant?.url ?: ""
        // A null merchant or an empty URL falls through to the else branch, which records an
        // exception and shows the default error dialog.
        if (urlString.isNotEmpty()) {
            val myIntent = Intent(Intent.ACTION_VIEW, ImageUriFactory.createUri(0, urlString))
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                appContext.startActivity(myIntent)
            } catch (ex: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                dialogUtil.show(context, DefaultErrorEvent())
            }
        } else {
            val exception =
                Exception("Cannot navigate to website. Merchant or url was null. DiscountLocationId = ${merchant?.discountLocationId}")
            FirebaseCrashlytics.getInstance().recordException(exception)
            dialogUtil.show(context, DefaultErrorEvent())
        }
    }

    /**
     * A null merchant or a blank number records an exception and shows an error dialog. Otherwise
     * the call is run behind the CALL_PHONE permission request.
     */
    override fun onCallSelected(merchant: Merchant?) {
        val phoneNumber = merchant?.phoneNumber ?: ""
        if (phoneNumber.isNotEmpty()) {
            // CallMerchantLambda is handed to runWithPermissions together with the rationale text
            // for the CALL_PHONE request.
            ApiHelper.runWithPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                PermissionRationale(
                    rationaleMessage = "This action cannot be completed without the requested permission",
                    blockedMessage = "This action cannot be completed without the requested permission"
                ),
                CallMerchantLambda(this, phoneNumber)
            )
        } else {
            val exception =
                Exception("Phone number was empty for merchant. DiscountLocationId = ${merchant?.discountLocationId}")
            FirebaseCrashlytics.getInstance().recordException(exception)
            dialogUtil.show(context, DefaultErrorEvent())
        }
    }

    /**
     * Runs only when the merchant's discounts are null or empty, so rows that are already loaded
     * make no request.
     */
    override fun onLoadDiscounts(item: Merchant) {
        if (item.discounts.isNullOrEmpty()) {
            val map = HashMap<String, String>()
            map["discountLocationId"] = item.discountLocationId.toString()
            val value = viewModel.dataSourceState.value
            // The type comes from the data source's current state, not from dependencies, and can
            // be null before any state is posted.
            val type: OfferSource? = value?.dataSourceType
            // Every type other than LOCAL or FAVORITES maps to NATIONAL, and so does null. For
            // example, FAVORITES gives MOBILE and a missing state gives NATIONAL.
            if (type != OfferSource.LOCAL && type != OfferSource.FAVORITES) {
                map["discountOfferType"] = NetworkScope.NATIONAL.apiName
            } else {
                map["discountOfferType"] = NetworkScope.MOBILE.apiName
            }
            viewModel.repository.getMerchantDiscounts(item, map)
        }
    }

    /**
     * A null merchant posts a default error event, which the errorEvents observer passes to
     * handleParameters.
     */
    override fun onFavoriteSelected(merchant: Merchant?) {
        if (merchant != null) {
            val nc =
                AddFavoriteMerchant(merchant.discountLocationId)
            viewModel.repository.addFavoriteMerchant(merchant, nc)
        } else {
            // Wrapping the event means the observer handles it only once, through
            // getContentIfNotHandled.
            viewModel.errorEvents.setValue(Resource(DefaultErrorEvent()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fragment is marked as having an options menu from
        // the start.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Decoded here, before any view or menu code runs, because later callbacks read
        // dependencies.
        this.dependencies =
            Gson().fromJson(args.dependencies, MerchantListDependencies::class.java)
    }

    /**
     * Ordinal 0 gets both search and map actions, ordinals 1 to 3 get search only, and any other
     * ordinal adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        when (dependencies.offerSource.ordinal) {
            0 -> {
                inflater.inflate(R.menu.menu_merchant_list_search_and_map, menu)
            }
            1, 2, 3 -> {
                inflater.inflate(R.menu.menu_merchant_list_search, menu)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Updates navigation visibility before inflating. The inflated root is kept in rootView.
        updateNavigationVisibility()
        rootView = inflater.inflate(R.layout.fragment_merchant_list, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Search and map are handled here, and any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "MERCHANT_LIST_FRAG",
                        "User Clicked",
                        "OptionsItemSelected",
                        "action_search"
                    )
                )
                // LOCAL shows the three category shortcuts. Every other source hides the location
                // field instead.
                if (dependencies.offerSource == OfferSource.LOCAL) {
                    requireView().findViewById<TextView>(R.id.textViewSearchCategoryDining)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textViewSearchCategoryEventsAndAttractions)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textViewSearchCategoryShopping)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<EditText>(R.id.editTextLocation)
                        .visibility = View.GONE
                }
                // Each tap toggles the search panel between shown and hidden.
                if (requireView().findViewById<View>(R.id.include_merchant_search)
                        .visibility == View.VISIBLE
                ) {
                    requireView().findViewById<View>(R.id.include_merchant_search)
                        .visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.include_merchant_search)
                        .visibility = View.VISIBLE
                }
                true
            }
            R.id.action_map -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "MERCHANT_LIST_FRAG",
                        "User Clicked",
                        "OptionsItemSelected",
                        "action_map"
                    )
                )
                // Opening the map needs both location permissions. OpenMerchantMapAction is handed
                // over to run once they are settled.
                ApiHelper.runWithPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    PermissionRationale(
                        rationaleMessage = "Some features of the application will not function properly without the requested permissions",
                        blockedMessage = "Some features of the application will not function properly without the requested permissions"
                    ),
                    OpenMerchantMapAction(this)
                )
                // Returning true marks the item as consumed.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Logs the click, then passes the merchant, which may be null, to showMerchantMap.
     */
    override fun onMapSelected(merchant: Merchant?) {
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "%s | %s | %s | %s",
                "MERCHANT_LIST_FRAG",
                "User Clicked",
                "onMapForMerchantSelected",
                ""
            )
        )
        showMerchantMap(merchant)
    }

    override fun onStart() {
        super.onStart()
        // The first start loads through the view model on its own; later starts reload the list
        if (hasStarted) {
            hideKeyboard()
            // A failed refresh is recorded and the user session is reset, so the exception does
            // not escape onStart.
            try {
                viewModel.refresh()
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                session.reset()
            }
        } else {
            hasStarted = true
        }
    }

    /**
     * Mirrors onFavoriteSelected: a null merchant posts a default error event instead of calling
     * the repository.
     */
    override fun onUnfavoriteSelected(merchant: Merchant?) {
        if (merchant != null) {
            viewModel.repository.removeFavoriteMerchant(merchant)
        } else {
            viewModel.errorEvents.setValue(Resource(DefaultErrorEvent()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before any observer is registered, because the observers call
        // into it.
        adapter = MerchantListAdapter(
            this, appContext,
            dependencies.offerSource, uiUtil
        )
        val viewModel = viewModel

        val offerSource = dependencies.offerSource
        // Later refresh calls read the source from these params.
        viewModel.params.dataSourceType = offerSource
        // A LOCAL list with an unknown location posts an alert through errorEvents. It reaches
        // BaseFragment through handleParameters.
        if (offerSource == OfferSource.LOCAL && viewModel.geopositionHelper.isLocationUnknown()) {
            viewModel.errorEvents.setValue(
                Resource(
                    AlertDialogEvent(
                        message = "Your device is having difficulty with your location. For the moment, we will show you deals near your profile zip code",
                        title = "Location services",
                        positiveButtonListener = OkAction,
                        positiveButtonTitle = "OK"
                    )
                )
            )
        }
        // Index 0 makes StateObserver treat each value as a view-state code.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            StateObserver(0, this)
        )
        // Each new paged list replaces the adapter's list.
        viewModel.getMerchantListItems().observe(
            viewLifecycleOwner,
            object : Observer<PagedList<Merchant>?> {
                override fun onChanged(value: PagedList<Merchant>?) {
                    adapter.submitList(value)
                }
            }
        )

        // Index 1 makes StateObserver treat each value as the position of a changed row.
        viewModel.itemChanges.observe(
            viewLifecycleOwner,
            StateObserver(1, this)
        )
        viewModel.networkState.observe(
            viewLifecycleOwner,
            object : Observer<NetworkState?> {
                override fun onChanged(networkState: NetworkState?) {
                    val adapter: MerchantListAdapter = adapter
                    // Compares the footer before and after the new state, so the footer row is
                    // inserted or removed only when its presence changes.
                    val hadNetworkFooter = adapter.hasLoadingItem()
                    // A null state posted here throws.
                    adapter.loadState = networkState!!
                    val hasNetworkFooter = adapter.hasLoadingItem()
                    if (hadNetworkFooter != hasNetworkFooter) {
                        // The notification uses the item count read after the state change.
                        if (hadNetworkFooter) {
                            adapter.notifyItemRemoved(adapter.getItemCount())
                        } else {
                            adapter.notifyItemInserted(adapter.getItemCount())
                        }
                    }
                }
            }
        )
        viewModel.errorEvents
            .observe(
                viewLifecycleOwner,
                object : Observer<Resource<ErrorType>> {
                    // getContentIfNotHandled returns null after the first read, so each error is
                    // handled once even if the observer is attached again.
                    override fun onChanged(error: Resource<ErrorType>) {
                        error.getContentIfNotHandled()?.let {
                            handleParameters(it)
                        }
                    }
                }
            )
        // The vertical list gets a divider between rows.
        requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView).adapter = adapter
        val verticalItemPadding = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView).context,
            RecyclerView.VERTICAL
        )
        requireView().findViewById<RecyclerView>(R.id.merchantListRecyclerView)
            .addItemDecoration(verticalItemPadding)
        requireView().findViewById<SwipeRefreshLayout>(R.id.merchantListSwipeRefreshLayout)
            .setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        FirebaseCrashlytics.getInstance().log(
                            String.format(
                                "%s | %s | %s | %s",
                                "MERCHANT_LIST_FRAG",
                                "onRefresh",
                                "calling refreshItems()",
                                "mSwipeRefreshLayout.setOnRefreshListener"
                            )
                        )
                        // The swipe spinner is cleared at once, so the loading-state views alone
                        // show progress.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.merchantListSwipeRefreshLayout).isRefreshing =
                            false
                        // Qualified so it refers to the fragment's view model property.
                        this@MerchantListFragment.viewModel.refresh()
                    }

                }
            )

        // Indices match SearchClickListener: 2 cancels, 3 searches, 4 is dining, 0 is events and
        // attractions, 1 is shopping.
        requireView().findViewById<Button>(R.id.buttonCancelSearch).setOnClickListener(SearchClickListener(2, this))
        requireView().findViewById<Button>(R.id.buttonSearch).setOnClickListener(SearchClickListener(3, this))
        requireView().findViewById<TextView>(R.id.textViewSearchCategoryDining).setOnClickListener(SearchClickListener(4, this))
        requireView().findViewById<TextView>(R.id.textViewSearchCategoryEventsAndAttractions).setOnClickListener(SearchClickListener(0, this))
        requireView().findViewById<TextView>(R.id.textViewSearchCategoryShopping).setOnClickListener(SearchClickListener(1, this))
    }

    /**
     * Index 0 treats values as view-state codes, index 1 as changed row positions, and any other
     * index throws.
     */
    class StateObserver<T>(
        private val index: Int,
        val owner: MerchantListFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            when (index) {
                // All four views are hidden first, so at most one becomes visible. For example,
                // state 3 shows only the no-results view. An unknown state leaves all four hidden
                // and records an AssertionError.
                0 -> {
                    // 0 loading, 1 loaded, 2 failed, 3 no results
                    val state = value as Int?
                    owner.view
                        ?.findViewById<RecyclerView>(R.id.merchantListRecyclerView)?.visibility =
                        View.INVISIBLE
                    owner.view?.findViewById<View>(R.id.include_loading_data)?.visibility =
                        View.INVISIBLE
                    owner.view?.findViewById<View>(R.id.include_try_again_later)?.visibility =
                        View.INVISIBLE
                    owner.view?.findViewById<View>(R.id.include_no_results)?.visibility =
                        View.INVISIBLE
                    when (state) {
                        0 ->
                            owner.view
                                ?.findViewById<View>(R.id.include_loading_data)?.visibility =
                                View.VISIBLE
                        1 ->
                            owner.view
                                ?.findViewById<RecyclerView>(R.id.merchantListRecyclerView)?.visibility =
                                View.VISIBLE
                        2 ->
                            owner.view
                                ?.findViewById<View>(R.id.include_try_again_later)?.visibility =
                                View.VISIBLE
                        3 ->
                            owner.view
                                ?.findViewById<View>(R.id.include_no_results)?.visibility =
                                View.VISIBLE
                        else -> FirebaseCrashlytics.getInstance()
                            .recordException(AssertionError("$state was not an acceptable value for showView"))
                    }
                }
                1 -> {
                    // The value is cast to Int and used as the adapter position to redraw.
                    owner.adapter.notifyItemChanged(value as Int)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object
}
