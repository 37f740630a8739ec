/*
 * Shows a list of health providers of the kind given in the navigation arguments, along with
 * loading, error and no-result states, a town search panel, and actions to open a map, dial a
 * provider or open the savings card page. onCreate parses the JSON argument. onViewCreated then
 * gives the provider kind to the view model and attaches LiveData observers that drive the adapter
 * and the four state views. User actions become navigation events on the view model, and the
 * navigationEvent observer routes them to handleParameters. Failures are recorded to Crashlytics,
 * and most of them also show the default error dialog.
 */
package com.galnevio.features.benefits.health.provider.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_health_provider_list.*
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BenefitDependencies as BenefitBanner
import unnamed.BenefitWebRoute
import unnamed.DefaultErrorEvent
import unnamed.ErrorType
import unnamed.GridMenuClickListener
import unnamed.LocationDialogOkLogger
import unnamed.MenuItemType
import unnamed.NavigateDownEvent
import unnamed.DialogShowPermissionBlockedErrorEvent as PermissionRationale
import unnamed.ApiHelper
import unnamed.Event
import unnamed.PharmacyProviderRequest
import unnamed.Provider2
import unnamed.ProviderAdapter2
import unnamed.ProviderListFragmentArgs
import unnamed.ProviderListViewModel
import unnamed.ProviderSearch
import unnamed.Resource
import unnamed.ImageUriFactory as UriHelper
import unnamed.UserSession
import unnamed.enclosingMethodName as callerName

class ProviderListFragment : BaseFragment(), ProviderAdapter2.Listener {

    lateinit var session: UserSession

    private val viewModel: ProviderListViewModel by viewModels { modelFactory }
    private val args: ProviderListFragmentArgs by navArgs()
    /**
     * Stays false through the first onStart, so the first start loads nothing here and every later
     * return to the screen refreshes the list.
     */
    private var hasStarted = false

    private lateinit var dependencies: PharmacyProviderRequest
    private lateinit var adapter: ProviderAdapter2
    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        // refreshItems is called only on a restart. Any exception it throws is recorded and the
        // user session is reset, so the exception never reaches the lifecycle.
        if (hasStarted) {
            hideKeyboard()
            try {
                viewModel.refreshItems()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                session.reset()
            }
        }
        hasStarted = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns on the options menu so the search action defined in onCreateOptionsMenu appears.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // dependencies must be parsed here because onViewCreated reads providerKind from it. A
        // malformed JSON argument makes Gson throw at this point.
        dependencies = Gson().fromJson(args.dependencies, PharmacyProviderRequest::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_health_provider_list, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup adapter
        adapter = ProviderAdapter2(
            this,
            appContext,
            urls,
            uiUtil
        )

        viewModel.run {
            // The data source kind is set before any observer or refresh runs, so the first load
            // already uses it.
            search.dataSourceType = dependencies.providerKind
            // The alert event is stored before the navigationEvent observer further down is
            // attached. LiveData keeps the value and delivers it once that observer is active.
            if (connectivity.isLocationUnknown()) {
                navigationEvent.value =
                    Event(
                        AlertDialogEvent(
                            messageResource = R.string.location_services_provider_message,
                            titleResource = R.string.location_services_title,
                            positiveButtonListener = LocationDialogOkLogger,
                            positiveButtonTitleResource = R.string.location_services_provider_button_positive
                        )
                    )
            }
            // Loading the grid menu items here lets onSavingsCardSelected find the savings card
            // entry later.
            gridMenuController.setListener(GridMenuClickListener(this))
            gridMenuController.getGridMenuItems()
        }
        // setup view state
        viewModel.viewState.observe(viewLifecycleOwner,
            Observer { showView ->
                providerListRecyclerView?.visibility = View.INVISIBLE
                include_loading_data?.visibility = View.INVISIBLE
                include_try_again_later?.visibility = View.INVISIBLE
                include_no_results?.visibility = View.INVISIBLE

                // All four views were hidden just above, so exactly one becomes visible. For
                // example, state 2 shows only the try-again view. Any value outside 0 to 3 leaves
                // every view hidden and records an AssertionError.
                when (showView) {
                    0 -> include_loading_data?.visibility = View.VISIBLE
                    1 -> providerListRecyclerView?.visibility = View.VISIBLE
                    2 -> include_try_again_later?.visibility = View.VISIBLE
                    3 -> include_no_results?.visibility = View.VISIBLE
                    else -> {
                        val message = "$showView was not an acceptable value for showView"
                        FirebaseCrashlytics.getInstance().recordException(AssertionError(message))
                    }
                }
            })

        // observe changes to data list
        String.format("providerListItems: %s", viewModel.providerItems)
        viewModel
            .providerItems
            .observe(viewLifecycleOwner, Observer {
                // Each new provider list replaces the adapter's list as a whole.
                adapter.submitList(it)
            })

        // observe item changed
        viewModel.itemChanged.observe(viewLifecycleOwner, Observer { index ->
            adapter.notifyItemChanged(index)
        })

        // observe network state changes
        // show/hide the loading progress view
        viewModel
            .networkState
            .observe(viewLifecycleOwner, Observer { networkState ->
                val newNetworkState = networkState!!
                // The footer row depends on the adapter's networkState. The adapter is notified
                // only when the footer's showing state flips, so repeated identical states cause
                // no row insert or remove. A null state value throws because of the !! above.
                adapter.run {
                    val wasShowing = showsFooter()
                    this.networkState = newNetworkState
                    if (wasShowing != showsFooter()) {
                        val index = itemCount
                        if (wasShowing) {
                            notifyItemRemoved(index)
                        } else {
                            notifyItemInserted(index)
                        }
                    }
                }
            })

        // An event reaches handleParameters only when getContentIfNotHandled returns content,
        // which keeps already handled events from being acted on again.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                handleParameters(it)
            }
        })

        // setup recycler
        val recyclerView = this.providerListRecyclerView
        // The list is a vertical LinearLayoutManager with a vertical divider between rows.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        val recyclerDivider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        providerListRecyclerView.addItemDecoration(recyclerDivider)

        // on swipe refresh
        providerListSwipeRefreshLayout.setOnRefreshListener {
            logEvent("PROVIDER_LIST_FRAG", "onRefresh", "calling refreshItems()", "mSwipeRefreshLayout.setOnRefreshListener")
            // The pull spinner is cleared immediately, so visible progress from here on comes only
            // from the viewState observer.
            providerListSwipeRefreshLayout.isRefreshing = false
            viewModel.refreshItems()
        }

        // Cancel hides the panel, empties the town field and replaces the search with a default
        // ProviderSearch before reloading.
        buttonCancelSearch.setOnClickListener {
            hideKeyboard()
            include_provider_search.visibility = View.GONE
            editTextLocation.setText("", TextView.BufferType.EDITABLE)
            viewModel.search.providerSearch = ProviderSearch()
            viewModel.refreshItems()
        }
        buttonSearch.setOnClickListener {
            hideKeyboard()
            include_provider_search.visibility = View.GONE
            // Whatever text is in the field is used as typed, including an empty string.
            val town = editTextLocation.text.toString()
            viewModel.search.providerSearch = ProviderSearch(town)
            viewModel.refreshItems()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_merchant_list_search, menu)
    }

    /**
     * Finds the grid menu item whose type matches HealthSavingsCard and builds a banner whose href
     * joins the item's schema with the base URL plus the item uri. It then posts a
     * NavigateDownEvent to the benefit web destination. If no item matches, the failure is
     * recorded and a DefaultErrorEvent is posted instead. Both outcomes pass through the
     * navigationEvent observer.
     */
    override fun onSavingsCardSelected() = with(viewModel) {
        gridMenuItems.findByMenuItemType(MenuItemType.HealthSavingsCard.apiValue)?.let { gridMenuItem ->
            val banner = BenefitBanner(
                menuItemType = MenuItemType.HealthSavingsCard,
                title = gridMenuItem.title.orEmpty(),
                href = UriHelper.createTileUri(gridMenuItem.schema, urls.getBaseUrl() + gridMenuItem.uri).toString(),
                logoUrl = gridMenuItem.iconSrc,
                imageRes = R.drawable.banner_benefits
            )
            val parameters = NavigateDownEvent(
                title = gridMenuItem.title.orEmpty(),
                dependencies = banner,
                destinationId = R.id.nav_fragment_benefit_web
            )
            navigationEvent.value = Event(parameters)
        }
            ?: run {
                val thisThrowable = Exception("Savings Card was selected but a matching GridMenuItem could not be found.")
                FirebaseCrashlytics.getInstance().recordException(thisThrowable)
                navigationEvent.value = Event(DefaultErrorEvent())
            }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                logEvent("PROVIDER_LIST_FRAG", "User Clicked", "OptionsItemSelected", "action_search")
                // INVISIBLE counts as hidden, so one tap always shows the panel unless it is
                // already VISIBLE.
                if (include_provider_search.visibility == View.GONE || include_provider_search.visibility == View.INVISIBLE) {
                    include_provider_search.visibility = View.VISIBLE
                } else {
                    include_provider_search.visibility = View.GONE
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * For a NavigateDownEvent, route arguments are built only for the benefit web destination: its
     * title and its dependencies serialized back to JSON. Every other destination is navigated
     * with null arguments. Every other event type falls through to the base class.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                logEvent(
                    "PROVIDER_LIST_FRAG",
                    callerName {},
                    parameters::class.simpleName ?: "",
                    "parameters = $parameters"
                )
                val args: BenefitWebRoute.Args? = when(parameters.destinationId) {
                    R.id.nav_fragment_benefit_web -> {
                        BenefitWebRoute.Args(
                            parameters.title,
                            Gson().toJson(parameters.dependencies)
                        )
                    }
                    else -> null
                }
                navigateWithDirections(parameters, args)
            }
            else -> super.handleParameters(parameters)
        }
    }

    /**
     * Both coordinates must be non-null. For latitude 40.1 and longitude -3.2, the built query
     * ends in loc:40.1,-3.2 and is handed to any app that can view it. Otherwise the failure is
     * recorded and the default error dialog is shown.
     */
    override fun onMapForProviderSelected(value: Provider2?) {
        logEvent("PROVIDER_LIST_FRAG", "User Clicked", "onMapForProviderSelected", "")
        if (value?.latitude != null && value.longitude != null) {
            // create URI
            val uriString =
                StringBuilder("http://maps.google.com/maps?q=loc:").append(value.latitude).append(",").append(value.longitude).toString()
            val uri = UriHelper.createUri(0, uriString)
            // show in map app
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            val message =
                "Cannot show map for merchant. Provider or late/long was null. $value"
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
            dialogUtil.show(context, DefaultErrorEvent())
        }
    }

    override fun onCallProvider(value: Provider2?) {
        // A null provider, a null contact and a null number all become an empty string, which
        // sends the call down the error branch.
        val phoneNumber = value?.contact?.phoneNumber ?: ""
        if (phoneNumber.isNotEmpty()) {
            // The block passed to runWithPermissions opens the dialer for this number. ACTION_DIAL
            // only fills in the number and does not place the call.
            ApiHelper.runWithPermissions(
                requireActivity(), arrayOf(Manifest.permission.CALL_PHONE),
                PermissionRationale(
                    rationaleMessage = "This action cannot be completed without the requested permission",
                    blockedMessage = "This action cannot be completed without the requested permission"
                )
            ) {
                // open dialer with the number
                val dial = StringBuilder("tel:").append(phoneNumber).toString()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)))
            }
        } else {
            val thisThrowable = Exception("Phone number was empty for provider.")
            FirebaseCrashlytics.getInstance().recordException(thisThrowable)
            dialogUtil.show(context, DefaultErrorEvent())
        }
    }

    // Writes a "screen | category | action | label" breadcrumb to Crashlytics
    private fun logEvent(screenName: String, category: String, action: String, label: String) {
        // For example, ("A", "B", "C", "D") produces "A | B | C | D".
        val message = String.format("%s | %s | %s | %s", screenName, category, action, label)
        FirebaseCrashlytics.getInstance().log(message)
    }

    companion object
}
