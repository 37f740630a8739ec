/*
 * Shows the screen that confirms a negotiation or cancellation request, with its headline and
 * message taken from the CMS cache according to the flow's service type. The Done button, the back
 * button and the toolbar each act through the view model's flowModel, and the results are posted
 * into menuState as Event objects. The observer registered in onCreateView takes each event once
 * with getContentIfNotHandled and passes it to handleParameters, which either maps it to generated
 * directions or leaves it to BaseFragment. User actions are logged to Crashlytics, and the system
 * back press is also sent to Analytics.
 */
package com.galnevio.features.benefits.billshark.features.negotiation.features.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_billshark_negotiation_complete.*
import unnamed.BaseFragment
import unnamed.BsNegotiationCompleteFragmentDirections
import unnamed.CmsCache
import unnamed.ErrorType
import unnamed.Event
import unnamed.MenuViewModel2
import unnamed.NavigateDownEvent
import unnamed.ServiceType as NegotiationKind
import unnamed.NextActionMarker
import unnamed.enclosingMethodName as getMethodName
import unnamed.isDevApp

class BsNegotiationCompleteFragment : BaseFragment() {
    /**
     * Set in onCreateView and returned as the fragment's root view.
     */
    lateinit var mView: View
    val viewModel: MenuViewModel2 by viewModels { modelFactory }

    companion object {
        private const val LAYOUT_ID = R.layout.fragment_billshark_negotiation_complete
    }

    /**
     * Marks the flow active before the back callback can run, so a back press while this view
     * exists goes through flowModel instead of navigateUp.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        updateNavigationVisibility()
        viewModel.flowModel.flowActive = true

        // Scoped to the view lifecycle, so events posted after onDestroyView are not handled by
        // this fragment.
        viewModel.menuState.observe(viewLifecycleOwner, {
            val parameters = it.getContentIfNotHandled()
            if (parameters != null) {
                handleParameters(parameters)
            }
        })

        val inflate = inflater.inflate(LAYOUT_ID, viewGroup, false)
        mView = inflate
        return mView
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // Registered with this fragment as owner, so it only takes back presses while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("item_click", bundleOf("item_title" to "Home"))
            FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")
            if (viewModel.flowModel.flowActive) {
                // onBackPressed can clear flowActive; when it stays true, the returned data must
                // be non-null because it is unwrapped with !! and posted as the next event.
                val backResult = viewModel.flowModel.onBackPressed()
                // The step removal may end the flow, so the flag is read again
                if (viewModel.flowModel.flowActive) {
                    viewModel.menuState.value = Event(backResult.data!!)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(AssertionError("Should not be called when flow model is not active."))
                }
            } else {
                (activity as MainActivity).navController.navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        relativeLayoutContainer.layoutTransition.enableTransitionType(4)

        // A null CMS value changes no text, and a null serviceType leaves whatever text the layout
        // already holds.
        viewModel.cmsCache.cmsLiveData.observe(viewLifecycleOwner, { cmsData ->
            if (cmsData != null) {
                when (viewModel.flowModel.serviceType) {
                    NegotiationKind.Negotiate -> {
                        textViewHeader.text = viewModel.cmsCache.getCmsText(CmsCache.Key.ServiceRequestCreatedNegotiationHeadline)
                        textViewContent.text = viewModel.cmsCache.getCmsText(CmsCache.Key.ServiceRequestCreatedNegotiationMobileMessage)
                    }
                    NegotiationKind.Cancel -> {
                        textViewHeader.text = viewModel.cmsCache.getCmsText(CmsCache.Key.ServiceRequestCreatedCancellationHeadline)
                        textViewContent.text = viewModel.cmsCache.getCmsText(CmsCache.Key.ServiceRequestCreatedCancellationMobileMessage)
                    }
                    null -> {}
                }
            }
        })

        btnDone.setOnClickListener {
            // Reads the name of the method that encloses NextActionMarker, or an empty string if
            // it has none, to use as the log tag.
            val action = NextActionMarker::class.java.enclosingMethod?.name ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "BsNegotiationCompleteViewModel", action, "Calling flowModel.getNextAction()", ""
                )
            )
            // The next action's data is posted as an event and handled by the menuState observer,
            // the same way as back-press results.
            viewModel.menuState.value = Event(viewModel.flowModel.getNextAction().data!!)
        }
    }

    override fun handleParameters(parameters: ErrorType) {
        if (parameters is NavigateDownEvent<*>) {
            val action = getMethodName {}
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "BsNegotiationCompleteFragment", action, label, "parameters = $parameters"
                )
            )
            // Only the dev info and Postman mocks destinations get generated directions; any other
            // destination passes null to navigateWithDirections.
            val mappedAction = when (parameters.destinationId) {
                R.id.nav_fragment_dev_info -> BsNegotiationCompleteFragmentDirections.actionToDevInfo(parameters.title)
                R.id.nav_fragment_postman_mocks -> BsNegotiationCompleteFragmentDirections.actionToPostmanMocks(parameters.title)
                else -> null
            }
            navigateWithDirections(parameters, mappedAction)
        } else {
            super.handleParameters(parameters)
        }
    }

    /**
     * Returns true for the dev info item whether or not the action ran.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The result of the back step is ignored here; super decides how the home item is
                // handled.
                viewModel.flowModel.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            R.id.action_view_dev_info -> {
                val action = getMethodName {}
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BsNegotiationCompleteFragment", "User Clicked", action, item.title.toString()
                    )
                )
                // Outside the dev app, the request is recorded as a non-fatal exception and no
                // menu action is built.
                if (appContext.isDevApp()) {
                    val tmp = viewModel
                    val res = tmp.menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())
                    // Only results of type ErrorType are posted, so any other result from
                    // createItemAction is dropped.
                    if (res is ErrorType) {
                        tmp.menuState.value = Event(res)
                    }
                } else {
                    val reason = Exception("User attempted to access DEV menu options from an unauthorized app")
                    FirebaseCrashlytics.getInstance().recordException(reason)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
