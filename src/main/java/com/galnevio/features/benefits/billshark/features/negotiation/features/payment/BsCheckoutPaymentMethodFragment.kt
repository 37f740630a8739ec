/*
 * Shows a checkout payment screen that either takes a card through Stripe's card widget or submits
 * a plain form, switching its visible sections by the view model's ViewState. The save button acts
 * by that state: in ShowStripeForm it turns the card into a Stripe token and hands the token id to
 * the repository, and in ShowForm it calls submit on the view model. Events posted to
 * mutableResources return through the resources observer into handleParameters, which maps
 * navigation events to destinations and passes the rest to the base class. Back presses step the
 * flow model back while it is active, and otherwise go up the navigation graph.
 */
package com.galnevio.features.benefits.billshark.features.negotiation.features.payment

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Token
import kotlinx.android.synthetic.main.fragment_billshark_checkout_payment_method.*
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BsCheckoutPaymentMethodFragmentDirections
import unnamed.BsFlowStepObserver
import unnamed.BsPaymentToken
import unnamed.CmsCache
import unnamed.CmsData
import unnamed.DataModule
import unnamed.DefaultErrorEvent
import unnamed.ErrorType
import unnamed.NavigateDownEvent
import unnamed.SecureStore as Preferences
import unnamed.Resource
import unnamed.ServiceType
import unnamed.hide
import unnamed.isDevApp as isDevAllowed
import unnamed.enclosingMethodName as methodName
import unnamed.show

/**
 * Screen logic is driven entirely by the view model's LiveData (state, cms, resources, flowSteps),
 * and every observer is bound to viewLifecycleOwner so each new view gets fresh observers.
 */
class BsCheckoutPaymentMethodFragment : BaseFragment() {

    /**
     * Built by the inherited modelFactory and scoped to this fragment through viewModels, so it
     * outlives configuration changes but not the fragment itself.
     */
    val viewModel: DataModule by viewModels { modelFactory }

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Created lazily on first use, which is the first Save tap in the ShowStripeForm state, so the
     * stored key is read at that moment and not at fragment creation.
     */
    private val stripe: Stripe by lazy {
        Stripe(
            appContext,
            (Preferences.get("ESK", "") ?: "").also {
                // A missing key becomes an empty string; the breadcrumb is logged, but Stripe is
                // still constructed with the empty key.
                if (it.isEmpty()) {
                    val action = methodName {}
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s | %s",
                            "Session",
                            action,
                            "Stripe key is null!",
                            ""
                        )
                    )
                }
            }
        )
    }

    /** A view of this screen by id, for the flow-step observer. */
    fun findViewById(id: Int): View = requireView().findViewById(id)

    /**
     * Registers the back handling once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Passing this as the owner keeps the callback enabled only while the fragment is at least
        // started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent("item_click", bundleOf("item_title" to "Home"))
            FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")
            // While a flow is active, the flow model decides the back step, and its result is
            // posted to mutableResources so the resources observer routes it through
            // handleParameters like any other event.
            if (viewModel.flow.flowActive) {
                val model = viewModel
                val flow = model.flow
                if (flow.flowActive) {
                    model.mutableResources.value = flow.onBackPressed()
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        AssertionError("Should not be called when flow model is not active.")
                    )
                }
            } else {
                (activity as MainActivity).navController.navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before inflating, so the navigation chrome is set before the layout is created.
        updateNavigationVisibility()

        viewModel.resources.observe(viewLifecycleOwner, object : Observer<Resource<ErrorType>> {
            override fun onChanged(resource: Resource<ErrorType>) {
                // A Resource with null data is ignored; only non-null data reaches
                // handleParameters.
                val parameters: ErrorType? = resource.data
                if (null != parameters) handleParameters(parameters)
            }
        })

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
            R.layout.fragment_billshark_checkout_payment_method,
            container,
            false
        )
        return rootView
    }

    /**
     * Both developer menu items follow the same pattern: log the click, check isDevAllowed, then
     * post the navigator's action; they return true and consume the click even when access is
     * refused.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_view_dev_info -> {
                val label = methodName {}
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BsCheckoutPaymentMethodFragment",
                        "User Clicked",
                        label,
                        "item = ${item.title}"
                    )
                )
                if (appContext.isDevAllowed()) {
                    val event = viewModel.navigator.createItemAction(
                        R.string.grid_item_dev_info,
                        item.title.toString()
                    )
                    // Only ErrorType results are wrapped and posted, so handleParameters receives
                    // them through the resources observer; any other result is dropped.
                    if (event is ErrorType) viewModel.mutableResources.value = Resource(event)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app")
                    )
                }
                true
            }
            R.id.action_view_postman_mocks -> {
                val label = methodName {}
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BsCheckoutPaymentMethodFragment",
                        "User Clicked",
                        label,
                        "item = ${item.title}"
                    )
                )
                if (appContext.isDevAllowed()) {
                    val event = viewModel.navigator.createItemAction(
                        R.string.grid_item_postman_mocks,
                        item.title.toString()
                    )
                    if (event is ErrorType) viewModel.mutableResources.value = Resource(event)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app")
                    )
                }
                true
            }
            android.R.id.home -> {
                // The Up arrow asks the flow model to step back, then falls through to the base
                // handling for the same item.
                viewModel.flow.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CHANGING animates the container's size when the loading, error and form sections below
        // are shown or hidden.
        relativeLayoutContainer
            .layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)

        // Visibility table: Loading and Processing both show only the loading include;
        // ShowStripeForm and ShowForm both show the form and differ only in the card widget
        // container; Error shows only the try-again include.
        viewModel.state.observe(viewLifecycleOwner, object : Observer<DataModule.ViewState> {
            override fun onChanged(viewState: DataModule.ViewState) {
                when (viewState) {
                    DataModule.ViewState.Loading -> {
                        include_loading_data.show()
                        include_error_try_again_later.hide()
                        form.hide()
                    }
                    DataModule.ViewState.ShowStripeForm -> {
                        include_loading_data.hide()
                        include_error_try_again_later.hide()
                        form.show()
                        cardInputWidgetContainer.show()
                    }
                    DataModule.ViewState.ShowForm -> {
                        include_loading_data.hide()
                        include_error_try_again_later.hide()
                        form.show()
                        cardInputWidgetContainer.hide()
                    }
                    DataModule.ViewState.Processing -> {
                        include_loading_data.show()
                        include_error_try_again_later.hide()
                        form.hide()
                    }
                    DataModule.ViewState.Error -> {
                        include_loading_data.hide()
                        include_error_try_again_later.show()
                        form.hide()
                    }
                }
            }
        })

        // A null CmsData emission is skipped, so the header and message keep their previous text
        // until real data arrives.
        viewModel.cms.cmsLiveData.observe(viewLifecycleOwner, object : Observer<CmsData?> {
            override fun onChanged(cms: CmsData?) {
                if (null != cms) {
                    // The header and message keys are picked by the flow's service type, for
                    // example Cancel uses the two SaveNowCancellation keys.
                    when (viewModel.flow.serviceType) {
                        ServiceType.Negotiate -> {
                            textViewHeader.text = viewModel.cms.getCmsText(
                                CmsCache.Key.SaveNowNegotiationHeadline
                            )
                            textViewCms.text = viewModel.cms.getCmsText(
                                CmsCache.Key.SaveNowNegotiationMobileMessage
                            )
                        }
                        ServiceType.Cancel -> {
                            textViewHeader.text = viewModel.cms.getCmsText(
                                CmsCache.Key.SaveNowCancellationHeadline
                            )
                            textViewCms.text = viewModel.cms.getCmsText(
                                CmsCache.Key.SaveNowCancellationMobileMessage
                            )
                        }
                        // With no service type, the failure is recorded and the default error is
                        // handled directly, bypassing the resources LiveData.
                        null -> {
                            val error = AssertionError(
                                "unknown serviceType value=${viewModel.flow.serviceType}"
                            )
                            FirebaseCrashlytics.getInstance().recordException(error)
                            handleParameters(DefaultErrorEvent())
                        }
                    }
                }
            }
        })

        btnSaveNow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The action is chosen from the state at the moment of the tap, so taps during
                // Loading, Processing or Error land in the else branch.
                val value = viewModel.state.value
                when (value) {
                    DataModule.ViewState.ShowStripeForm -> {
                        // cardParams is null when the widget holds no valid card, and in that case
                        // the tap does nothing at all.
                        cardInputWidget.cardParams?.let {
                            stripe.createCardToken(
                                cardParams = it,
                                callback = object : ApiResultCallback<Token> {
                                    // State moves to Processing before the payment is attached, so
                                    // the loading view covers the form while the repository works;
                                    // only the token id is passed on.
                                    override fun onSuccess(result: Token) {
                                        val model = viewModel
                                        val tokenId = result.id
                                        model.state.value = DataModule.ViewState.Processing
                                        model.repository.attachBsPayment(BsPaymentToken(tokenId))
                                    }

                                    // A tokenization failure switches to the Error layout and
                                    // posts an alert whose message is the exception's text.
                                    override fun onError(e: Exception) {
                                        val model = viewModel
                                        model.state.value = DataModule.ViewState.Error
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        model.mutableResources.value = Resource(
                                            AlertDialogEvent(
                                                message = e.toString(),
                                                title = "Error"
                                            )
                                        )
                                    }
                                })
                        }
                    }
                    DataModule.ViewState.ShowForm -> {
                        // The keyboard is hidden before submit so it does not cover the loading or
                        // result views that follow.
                        hideKeyboard()
                        viewModel.submit()
                    }
                    else -> {
                        // Unexpected taps are recorded with the current state value, which may be
                        // null if state was never set.
                        hideKeyboard()
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("SaveNow clicked but feature state was $value")
                        )
                    }
                }
            }
        })

        // The observer is given this fragment and uses findViewById above to reach views for each
        // flow step.
        viewModel.flow.flowSteps.observe(
            viewLifecycleOwner,
            BsFlowStepObserver(this)
        )
    }

    /**
     * Overrides the base event handling only for navigation events; every other event type goes to
     * the base class unchanged.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                val action = methodName {}
                // simpleName is null for anonymous classes, which then log an empty label.
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BsCheckoutPaymentMethodFragment",
                        action,
                        label,
                        "parameters = $parameters"
                    )
                )
                // Only three destination ids map to generated directions carrying the event's
                // title; any other id yields null, which is still passed to navigateWithDirections
                // along with the event.
                val destination = when (parameters.destinationId) {
                    R.id.nav_fragment_bs_negotiation_complete -> {
                        BsCheckoutPaymentMethodFragmentDirections.navFragmentBsNegotiationComplete(
                            parameters.title
                        )
                    }
                    R.id.nav_fragment_dev_info -> {
                        BsCheckoutPaymentMethodFragmentDirections.navFragmentDevInfo(
                            parameters.title
                        )
                    }
                    R.id.nav_fragment_postman_mocks -> {
                        BsCheckoutPaymentMethodFragmentDirections.navFragmentPostmanMocks(
                            parameters.title
                        )
                    }
                    else -> {
                        null
                    }
                }
                navigateWithDirections(parameters, destination)
            }
            else -> {
                super.handleParameters(parameters)
            }
        }
    }

    companion object
}
