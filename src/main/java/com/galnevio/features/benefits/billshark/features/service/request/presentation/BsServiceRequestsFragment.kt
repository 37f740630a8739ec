/*
 * Shows a list of service requests for one offer, with a header whose icon and banner come from
 * dependencies decoded from a JSON navigation argument. onCreate decodes those dependencies and
 * builds the adapter. onCreateView subscribes to the view model's error LiveData. onViewCreated
 * wires the load-state and list observers before asking the service to load data. Navigation also
 * runs through that error LiveData: item taps and developer menu choices post a Resource wrapping
 * an event, the observer unwraps it once, and handleParameters turns NavigateDownEvent
 * destinations into nav directions, logging each step to Crashlytics as "category | action | label
 * | value".
 */
package com.galnevio.features.benefits.billshark.features.service.request.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import unnamed.BaseFragment
import unnamed.BsServiceRequest
import unnamed.BsServiceRequestDetailsDependencies
import unnamed.BsServiceRequestViewModel
import unnamed.ErrorType
import unnamed.Event
import unnamed.FragmentArgs
import unnamed.NavigateDownEvent
import unnamed.Resource
import unnamed.PromotionData
import unnamed.ServiceRequestAdapter
import unnamed.ServiceRequestDependencies
import unnamed.ServiceRequestDiffCallback
import unnamed.ServiceRequestNavDirections
import unnamed.enclosingMethodName as getMethodName
import unnamed.hide as hideView
import unnamed.isDevApp as isAuthorizedApp
import unnamed.runLayoutAnimation
import unnamed.show as showView

/**
 * Serves as the adapter's click listener, so row taps come back to onItemClick.
 */
class BsServiceRequestsFragment() : BaseFragment(), ServiceRequestAdapter.ItemClickListener {
    /**
     * Scoped to this fragment and built by modelFactory, so the view model and its LiveData
     * outlive view recreation.
     */
    private val viewModel: BsServiceRequestViewModel by viewModels { modelFactory }
    /**
     * Set in onCreate from the JSON argument, and read later in onViewCreated for the icon and
     * banner; touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: ServiceRequestDependencies
    /**
     * Holds the root inflated in onCreateView; onDestroyView looks up the RecyclerView through it.
     */
    lateinit var mView: View
    /**
     * Created once per fragment instance, so its listItems keep the shown rows across view
     * destruction and recreation on the back stack.
     */
    lateinit var mAdapter: ServiceRequestAdapter

    private val args by navArgs<FragmentArgs>() // Access the arguments directly

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val json = args.dependencies
        // The JSON must match the fields of ServiceRequestDependencies; Gson throws on malformed
        // JSON, which would fail fragment creation.
        dependencies = Gson().fromJson(json, ServiceRequestDependencies::class.java)
        mAdapter = ServiceRequestAdapter(this, appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateNavigationVisibility()
        with(viewModel) {
            // Tied to viewLifecycleOwner so the observer stops with the view;
            // getContentIfNotHandled yields the content only the first time, so a value
            // redelivered to a new view does not navigate again.
            getErrorLiveData()
                .observe(viewLifecycleOwner) {
                    val parameters = it.getContentIfNotHandled()
                    parameters?.let { handleParameters(parameters) }
                }
        }

        mView =
            inflater.inflate(
                R.layout.fragment_billshark_service_requests,
                container,
                false,
            )
        return mView
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so clearing it here drops the destroyed
        // RecyclerView's link to it.
        mView.findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).adapter = null
        super.onDestroyView()
    }

    /**
     * Both developer items follow the same steps: log the click, check the app, build parameters
     * through menuUtil, then post them. Handled items return true, and any other id goes to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view_dev_info -> {
                // category | action | label (calling method's name) | value
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        TAG,
                        "User Clicked",
                        getMethodName {},
                        item.title.toString(),
                    ),
                )
                // In an app that fails this check, the exception is only recorded, not thrown, and
                // the item still reports as handled.
                if (appContext.isAuthorizedApp()) {
                    val parameters = viewModel.menuUtil.createItemAction(
                        R.string.grid_item_dev_info,
                        item.title.toString(),
                    )
                    // A null result from createItemAction means nothing is posted and no
                    // navigation happens.
                    if (parameters != null) {
                        // Setting value delivers synchronously on the main thread to the observer
                        // registered in onCreateView, which passes it to handleParameters.
                        viewModel.getErrorLiveData().value = Resource(parameters)
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app"),
                    )
                }
            }

            R.id.action_view_postman_mocks -> {
                // category | action | label (calling method's name) | value
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        TAG,
                        "User Clicked",
                        getMethodName {},
                        item.title.toString(),
                    ),
                )
                if (appContext.isAuthorizedApp()) {
                    val parameters = viewModel.menuUtil.createItemAction(
                        R.string.grid_item_postman_mocks,
                        item.title.toString(),
                    )
                    if (parameters != null) {
                        viewModel.getErrorLiveData().value = Resource(parameters)
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app"),
                    )
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Only NavigateDownEvent is mapped here; every other ErrorType goes to the base
     * implementation.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                // category | action (calling method's name) | label | value
                val action = getMethodName {}
                // simpleName is null for anonymous classes, so the log label falls back to an
                // empty string.
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", TAG, action, label, "parameters = $parameters"),
                )
                val directions =
                    when (parameters.destinationId) {
                        R.id.nav_fragment_bs_service_request_details -> {
                            // The details dependencies travel as a JSON string, the same way this
                            // fragment receives its own in onCreate.
                            val json = Gson().toJson(parameters.dependencies)
                            ServiceRequestNavDirections.ActionToServiceRequestDetails(parameters.title, json)
                        }

                        R.id.nav_fragment_dev_info -> {
                            ServiceRequestNavDirections.ActionToDevInfo(parameters.title)
                        }

                        R.id.nav_fragment_postman_mocks -> {
                            ServiceRequestNavDirections.ActionToPostmanMocks(parameters.title)
                        }

                        else -> {
                            // A destination id not listed above produces null directions, which
                            // are still handed to navigateWithDirections together with the event.
                            null
                        }
                    }
                navigateWithDirections(parameters, directions)
            }

            else -> {
                super.handleParameters(parameters)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // circle top
        requireView().findViewById<ImageView>(R.id.imageViewCircleTop).apply {
            // Tints the top circle with the bank colour supplied by uiUtil.
            setColorFilter(uiUtil.getBankColor())
        }

        // icon top
        val iconSrc = dependencies.offer.iconSrc
        val rewardsBadge = PromotionData.REWARDS_BADGE
        // A null or empty iconSrc falls back to a default logo image. Passing null as the callback
        // means a failed load gets no success or error handling here.
        Picasso.get().load(
            if (iconSrc.isNullOrEmpty()) "https://cdn.example/Images/DefaultMerchantLogo/dollar.png" else iconSrc,
        )
            .into(
                requireView().findViewById<ImageView>(R.id.imageViewIconTop),
                null,
            )

        // banner
        requireView().findViewById<ImageView>(R.id.imageViewBanner).apply {
            // bannerResId comes straight from the decoded dependencies and must name a drawable
            // resource.
            setImageResource(dependencies.bannerResId)
        }

        // linear layout container - transition layout
        requireView().findViewById<LinearLayout>(R.id.linearLayoutContainer).apply {
            // CHANGING animates the container's own bounds when a child changes size, for example
            // when the loading, list or error views below show or hide.
            this.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // Handle state changes from viewModel
        with(viewModel) {
            // The views shown for each state: Initial shows only the loader, ProcessingRequest
            // shows the loader and the list, ListLoaded shows only the list, and Error shows only
            // the error panel.
            this.loadStateLiveData.observe(viewLifecycleOwner) { loadState ->
                when (loadState) {
                    BsServiceRequestViewModel.Companion.LoadState.Initial -> {
                        requireView().findViewById<View>(R.id.include_loading_data).apply {
                            this.showView()
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).apply {
                            this.hideView()
                        }
                        requireView().findViewById<View>(R.id.include_error_try_again_later).apply {
                            this.hideView()
                        }
                    }
                    BsServiceRequestViewModel.Companion.LoadState.ProcessingRequest -> {
                        requireView().findViewById<View>(R.id.include_loading_data).apply {
                            this.showView()
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).apply {
                            this.showView()
                        }
                        requireView().findViewById<View>(R.id.include_error_try_again_later).apply {
                            this.hideView()
                        }
                    }
                    BsServiceRequestViewModel.Companion.LoadState.ListLoaded -> {
                        requireView().findViewById<View>(R.id.include_loading_data).apply {
                            this.hideView()
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).apply {
                            this.showView()
                        }
                        requireView().findViewById<View>(R.id.include_error_try_again_later).apply {
                            this.hideView()
                        }
                    }
                    BsServiceRequestViewModel.Companion.LoadState.Error -> {
                        requireView().findViewById<View>(R.id.include_loading_data).apply {
                            this.hideView()
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).apply {
                            this.hideView()
                        }
                        requireView().findViewById<View>(R.id.include_error_try_again_later).apply {
                            this.showView()
                        }
                    }
                }
            }

            // Handle data from viewModel
            viewModel.stageDetailsLiveData
                .observe(viewLifecycleOwner) { data ->
                    val diffResult =
                        DiffUtil.calculateDiff(ServiceRequestDiffCallback(mAdapter.listItems, data), true)
                    val wasEmpty = mAdapter.itemCount == 0
                    // calculateDiff with detectMoves set to true compares the current listItems
                    // with data, so dispatching notifies the adapter of exact inserts, removals,
                    // moves and changes instead of refreshing every row.
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(mAdapter))
                    // Clearing before addAll replaces the contents, so the backing list is never
                    // left holding both the old rows and the new ones.
                    mAdapter.listItems.clear()
                    mAdapter.listItems.addAll(data)
                    // This check uses the count taken before the new items were added, so it
                    // reflects the list shown before this update.
                    if (wasEmpty) {
                        // The fall-down animation runs only on the first fill. Going from 0 to 5
                        // items animates, but a later update from 5 to 6 does not.
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests)
                            .runLayoutAnimation(R.anim.layout_animation_fall_down)
                    }
                }

            // Setup recycler view
            requireView().findViewById<RecyclerView>(R.id.recyclerViewServiceRequests).apply {
                // Runs on every view creation. Because mAdapter persists, a view rebuilt from the
                // back stack shows the earlier rows at once.
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        this.context,
                        DividerItemDecoration.VERTICAL,
                    ),
                )
            }

            // AFTER OBSERVABLES ARE SETUP - load data
            getBsServiceRequestsService.getBsServiceRequests()
        }
    }

    /**
     * A tap is posted through the same error LiveData as menu actions, so handleParameters
     * serializes the wrapped request to JSON and navigates to the details screen.
     */
    override fun onItemClick(item: BsServiceRequest) {
        val parameters = NavigateDownEvent(
            "Service Request Details",
            BsServiceRequestDetailsDependencies(item),
            destinationId = R.id.nav_fragment_bs_service_request_details,
        )
        viewModel.getErrorLiveData().value = Resource(parameters)
    }

    companion object {
        /**
         * Used as the category field of every Crashlytics log line in this class.
         */
        const val TAG = "BsServiceRequestsFragment"
    }
}
