/*
 * Shows one service request's details and lets the user cancel it. onCreate decodes the JSON
 * navigation argument into dependencies, seeds the view model's serviceRequest and asks it to load
 * stage details by request id. onViewCreated then observes processingState, serviceRequest and
 * stageDetails to switch between loading, content and error panes and to fill the text fields.
 * Menu items and the cancel button post events to viewModel.navigationEvents. The observer
 * registered in onCreateView hands each event's data to handleParameters, which turns the dev-info
 * and postman-mocks destinations into navigation directions.
 */
package com.galnevio.features.benefits.billshark.features.service.request.features.detail.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.CancelServiceRequestAction
import unnamed.DetailsFragmentArgs
import unnamed.BsServiceRequestDetailsDependencies as FragmentDependencies
import unnamed.NavigateDownEvent
import unnamed.ServiceType as NegotiationKind
import unnamed.Resource
import unnamed.ServiceRequestDetailsDirections
import unnamed.ServiceRequestViewModel
import unnamed.StageCategory as ServiceStage
import unnamed.UxEventParameters
import unnamed.enclosingMethodName
import unnamed.hide as gone
import unnamed.isDevApp as isDebugAllowed
import unnamed.show

/**
 * All observers here use viewLifecycleOwner, so they are bound to the current view and are
 * registered again each time the view is recreated.
 */
class BsServiceRequestDetailsFragment: BaseFragment() {

    /**
     * The factory is the modelFactory inherited from BaseFragment.
     */
    private val viewModel: ServiceRequestViewModel by viewModels { modelFactory }
    private val navArgs: DetailsFragmentArgs by navArgs<DetailsFragmentArgs>()
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependencies: FragmentDependencies

    //Main view element
    private lateinit var rootView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Must run before the next two lines, because both read dependencies. Malformed JSON in
        // the argument makes Gson throw here.
        dependencies = Gson().fromJson(navArgs.dependencies, FragmentDependencies::class.java)
        // Seeding the LiveData here means the serviceRequest observer in onViewCreated renders
        // these values as soon as it starts, without waiting for a fetch.
        viewModel.serviceRequest.value = dependencies.serviceRequest
        // A null request id is passed on as an empty string rather than skipping the request.
        viewModel.stageDetailsViewModel.getBsStageDetails(dependencies.serviceRequest.serviceRequestId.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        updateNavigationVisibility()
        // Events whose data is null are ignored; only non-null payloads reach handleParameters.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            it.data?.let { parameters ->
                handleParameters(parameters)
            }
        })
        // Stored so the observers and click listener in onViewCreated can look up child views.
        // They assume this is the same view that onViewCreated receives.
        rootView = inflater.inflate(R.layout.fragment_billshark_service_request_details, container, false)
        return rootView
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Both dev branches follow the same steps and differ only in the string resource and
     * destination they produce. Any other item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_view_dev_info -> {
                val label = enclosingMethodName {}
                // Produces a line such as "BsServiceRequestDetailsFragment | User Clicked |
                // <label> | <item>" for the Crashlytics breadcrumb log.
                val logMessage = String.format(
                    "%s | %s | %s | %s",
                    TAG,
                    "User Clicked",
                    label,
                    item.toString()
                )
                FirebaseCrashlytics.getInstance().log(logMessage)
                // The dev action is only built when isDebugAllowed is true. Otherwise the attempt
                // is recorded as a non-fatal exception and nothing is shown.
                if (appContext.isDebugAllowed()) {
                    // createItemAction may return null, in which case no event is posted.
                    viewModel.menuUtil.createItemAction(
                        R.string.grid_item_dev_info,
                        item.title.toString()
                    )?.let { event ->
                        viewModel.navigationEvents.value = Resource(event)
                    }
                } else {
                    val warningMessage = Exception("User attempted to access DEV menu options from an unauthorized app")
                    FirebaseCrashlytics.getInstance().recordException(warningMessage)
                }
                // The item counts as handled whether or not the dev screen was opened.
                true
            }
            R.id.action_view_postman_mocks -> {
                val label = enclosingMethodName {}
                val logMessage = String.format(
                    "%s | %s | %s | %s",
                    TAG,
                    "User Clicked",
                    label,
                    item.toString()
                )
                // The same breadcrumb format as the dev-info branch, so both clicks appear alike
                // in the log.
                FirebaseCrashlytics.getInstance().log(logMessage)
                if (appContext.isDebugAllowed()) {
                    viewModel.menuUtil.createItemAction(
                        R.string.grid_item_postman_mocks,
                        item.title.toString()
                    )?.let { event ->
                        viewModel.navigationEvents.value = Resource(event)
                    }
                } else {
                    val warningMessage = Exception("User attempted to access DEV menu options from an unauthorized app")
                    FirebaseCrashlytics.getInstance().recordException(warningMessage)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CHANGING transitions animate the container's children when their sizes change, for
        // example when panes are shown or hidden below.
        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutContainer).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        //Observe progress bar visibility
        viewModel.processingState.observe(
            viewLifecycleOwner, Observer { processingState ->
                when (processingState) {
                    // Before a request is processed only the loading pane shows, with both content
                    // and error hidden.
                    ServiceRequestViewModel.ProcessingState.ProcessingRequest.ToProcess -> {
                        rootView.findViewById<View>(R.id.include_loading_data).run {
                            show()
                        }
                        rootView.findViewById<RelativeLayout>(R.id.relativeLayoutDetailsContent).run {
                            gone()
                        }
                        rootView.findViewById<View>(R.id.include_error_try_again_later).run {
                            gone()
                        }
                    }
                    // Once content is available only the details pane shows.
                    ServiceRequestViewModel.ProcessingState.ProcessingRequest.ContentAvailable -> {
                        rootView.findViewById<View>(R.id.include_loading_data).run {
                            gone()
                        }
                        rootView.findViewById<RelativeLayout>(R.id.relativeLayoutDetailsContent).run {
                            show()
                        }
                        rootView.findViewById<View>(R.id.include_error_try_again_later).run {
                            gone()
                        }
                    }
                    // While fetching, the loading pane and the existing content are both shown, so
                    // a refresh overlays data that is already on screen.
                    ServiceRequestViewModel.ProcessingState.ProcessingRequest.Fetching -> {
                        rootView.findViewById<View>(R.id.include_loading_data).run {
                            show()
                        }
                        rootView.findViewById<RelativeLayout>(R.id.relativeLayoutDetailsContent).run {
                            show()
                        }
                        rootView.findViewById<View>(R.id.include_error_try_again_later).run {
                            gone()
                        }
                    }
                    // On error only the try-again-later pane shows.
                    ServiceRequestViewModel.ProcessingState.ProcessingRequest.Error -> {
                        rootView.findViewById<View>(R.id.include_loading_data).run {
                            gone()
                        }
                        rootView.findViewById<RelativeLayout>(R.id.relativeLayoutDetailsContent).run {
                            gone()
                        }
                        rootView.findViewById<View>(R.id.include_error_try_again_later).run {
                            show()
                        }
                    }
                }
            }
        )
        viewModel.serviceRequest.observe(
            viewLifecycleOwner, Observer { serviceRequestContent ->
                rootView.findViewById<TextView>(R.id.textViewServiceRequestType).run {
                    text = serviceRequestContent.category
                }

                rootView.findViewById<TextView>(R.id.textViewName).run {
                    text = serviceRequestContent.billerName
                }

                // Maps the API type string to its display label. For example, a type equal to
                // Cancel.apiValue shows Cancel.label. Any unrecognised type yields an empty
                // string.
                val negotiateKindText = when (serviceRequestContent.type) {
                    NegotiationKind.Negotiate.apiValue -> NegotiationKind.Negotiate.label
                    NegotiationKind.Cancel.apiValue -> NegotiationKind.Cancel.label
                    else -> ""
                }

                // An empty label hides the bill-type view instead of showing blank text.
                if (negotiateKindText.isEmpty()) {
                    rootView.findViewById<TextView>(R.id.textViewBillType).run {
                        gone()
                    }
                } else {
                    rootView.findViewById<TextView>(R.id.textViewBillType).run {
                        show()
                    }
                    rootView.findViewById<TextView>(R.id.textViewBillType).run {
                        text = negotiateKindText
                    }
                }
                // Cancelling is offered only while the request is at stage New. At every other
                // stage the button is hidden.
                rootView.findViewById<Button>(R.id.btnCancelBill).run {
                    if (serviceRequestContent.stageId == ServiceStage.New.apiValue) {
                        show()
                    } else {
                        gone()
                    }
                }
            }
        )
        // Fills the date, headline and message fields each time new stage details arrive.
        viewModel.stageDetails.observe(
            viewLifecycleOwner, Observer { stageDetails ->
                rootView.findViewById<TextView>(R.id.textViewDateTime).run {
                    text = stageDetails.createdDate
                }
                rootView.findViewById<TextView>(R.id.textViewDetailsUpdateTitle).run {
                    text = stageDetails.headline
                }
                rootView.findViewById<TextView>(R.id.textViewOrderUpdateContent).run {
                    text = stageDetails.message
                }
            }
        )
        // The click does not cancel directly. It posts a confirmation dialog event through
        // navigationEvents, and only the positive button runs CancelServiceRequestAction with this
        // view model.
        rootView.findViewById<Button>(R.id.btnCancelBill).run {
            setOnClickListener {
                // Ask the user to confirm cancelling the service request
                viewModel.navigationEvents.value = Resource(
                    AlertDialogEvent(
                        messageResource = R.string.dialog_cancel_service_request_message,
                        positiveButtonListener = CancelServiceRequestAction(viewModel),
                        positiveButtonTitleResource = R.string.yes,
                        negativeButtonTitleResource = R.string.no
                    )
                )
            }
        }
    }

    /**
     * Only NavigateDownEvent is handled here. Every other event, including the dialog event from
     * the cancel button, goes to the superclass implementation.
     */
    override fun handleParameters(parameters: UxEventParameters) {
        if (parameters is NavigateDownEvent<*>) {
            val label = enclosingMethodName {}
            val logMessage = String.format(
                "%s | %s | %s | %s",
                TAG,
                label,
                parameters.javaClass.simpleName.orEmpty(),
                "parameters = $parameters"
            )
            FirebaseCrashlytics.getInstance().log(logMessage)
            // Maps the two dev destinations to generated directions carrying the event's title.
            // Any other destination id gives null, which is still passed on.
            var action = when (parameters.destinationId) {
                R.id.nav_fragment_dev_info -> ServiceRequestDetailsDirections.devInfo(parameters.title)
                R.id.nav_fragment_postman_mocks -> ServiceRequestDetailsDirections.postmanMocks(parameters.title)
                else -> null
            }
            // Receives both the original event and the chosen direction, which may be null.
            navigateWithDirections(parameters, action)
        } else {
            super.handleParameters(parameters)
        }
    }

    companion object {
        /**
         * Used as the first field of every breadcrumb message logged by this fragment.
         */
        private const val TAG = "BsServiceRequestDetailsFragment"
    }
}
