/*
 * Drives a savings-estimator screen with service-type and provider spinners, a currency-formatted
 * monthly payment field, an FAQ web view filled from CMS text, and a flow-step label. LiveData
 * from NegotiateBillViewModel decides which panels show and fills the spinners and texts. User
 * input writes the parsed payment into the view model's savingsEstimator. Events from
 * responseState and savingsEstimator.eventLiveData both go through handleParameters, which either
 * requests an estimate or navigates. onCreateView marks the flow active and binds responseState
 * before onViewCreated wires the rest, and system back presses go through the flow model while
 * that flag is set.
 */
package com.galnevio.features.benefits.billshark.features.negotiation.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import java.text.NumberFormat
import unnamed.BaseFragment
import unnamed.BillerCategory
import unnamed.Biller as BillerProvider
import unnamed.BsNavigationDirections
import unnamed.CmsCache
import unnamed.DefaultErrorEvent
import unnamed.ErrorType
import unnamed.MessageEvent
import unnamed.NavigateDownEvent
import unnamed.NegotiateBillViewModel
import unnamed.ProviderSelectedListener
import unnamed.ServiceType
import unnamed.ServiceTypeSelectedListener
import unnamed.Resource
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.ApiHelper.isDevBuild as isDeveloperApp
import unnamed.enclosingMethodName as nameOf

class BsNegotiateBillFragment : BaseFragment() {

    /**
     * Created lazily through the factory held in modelFactory, so the view model outlives view
     * recreation while the fragment itself survives.
     */
    val viewModel: NegotiateBillViewModel by viewModels { modelFactory }

    /**
     * Root view inflated in onCreateView; lateinit, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets onOptionsItemSelected receive the Up/Home and dev info menu items.
        setHasOptionsMenu(true)

        /**
         * Adding "OnBackPressedHandler" callback, executed when system back button
         * is pressed.
         */
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Every back press is logged to Analytics and Crashlytics as a Home item click before
            // it is routed.
            val eventParam = "item_click"
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(
                eventParam,
                bundleOf("item_title" to "Home")
            )
            FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")

            // While the flow is active, the flow model's back result is posted to responseState,
            // whose observer from onCreateView hands its data to handleParameters. Otherwise the
            // activity's nav controller simply pops this screen.
            if (viewModel.flowModel.flowActive) {
                val vm = viewModel
                val flowModel = vm.flowModel
                if (flowModel.flowActive) {
                    vm.responseState.value = flowModel.onBackPressed()
                } else {
                    // The inner flowActive check repeats the outer one, so this branch only
                    // records an assertion if the flag changes between the two reads.
                    FirebaseCrashlytics.getInstance().recordException(
                        AssertionError("Should not be called when flow model is not active.")
                    )
                }
            } else {
                (activity as MainActivity).apply {
                    navController.navigateUp()
                }
            }
        }
    }

    private fun loadFaqHtml(html: String) {
        // Any failure while configuring or loading the web view is recorded to Crashlytics instead
        // of propagating, leaving the FAQ area as it was.
        try {
            // enabling javascript, DOM storage and disabling the cache
            requireView().findViewById<WebView>(R.id.webViewFaq).settings.apply {
                // The CMS FAQ markup is given JavaScript, window opening and DOM storage, and is
                // always fetched fresh rather than from cache.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }

            // loading the FAQ html into the web view
            requireView().findViewById<WebView>(R.id.webViewFaq).loadDataWithBaseURL(
                "",
                html, "text/html; charset=utf-8", "utf-8", null
            )
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so navigation chrome is adjusted as soon as the screen is
        // entered.
        updateNavigationVisibility()

        // marking the flow model as active
        viewModel.flowModel.flowActive = true

        // Only the data carried by a Resource is used; a Resource whose data is null is ignored
        // here.
        val entityBinder = { vm: NegotiateBillViewModel ->
            // binding response state observer
            vm.responseState.observe(
                viewLifecycleOwner,
                Observer {
                    it.data?.let { parameters -> handleParameters(parameters) }
                }
            )
        }

        entityBinder(viewModel)

        // Inflate the layout for this fragment
        mView = inflater.inflate(
            R.layout.fragment_billshark_bill_negotiate,
            container,
            false
        )

        return mView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // The flow model's return value is discarded here, unlike the system back path,
                // which posts it to responseState.
                viewModel.flowModel.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            R.id.action_view_dev_info -> {
                // the user clicking on the dev info menu item
                val eventLabel = nameOf {}
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "BsNegotiateBillFragment", "User Clicked", eventLabel, item.toString()
                    )
                )

                // Only developer builds turn the menu item into an action. Any other build records
                // an exception and shows nothing, and both paths return true so the item counts as
                // handled.
                if (isDeveloperApp(appContext)) {
                    val vm = viewModel
                    val event = vm.menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())
                    // Only an ErrorType result is posted; it then reaches handleParameters through
                    // the responseState observer.
                    if (event is ErrorType) {
                        vm.responseState.value = Resource(event)
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app")
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val relativeLayoutContainer = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutContainer)
        // Animates size changes of the container's children as panels fade in and out.
        relativeLayoutContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Each step sets four panels. Initial shows only the loading indicator and makes the FAQ
        // INVISIBLE at once, keeping its space. ShowSavingsEstimator shows the estimator and FAQ.
        // Error shows the FAQ alongside the try-again message. Any other step leaves the views
        // untouched.
        viewModel.stepState.observe(viewLifecycleOwner, Observer { state -> when (state) {
            NegotiateBillViewModel.Companion.NegotiateStep.Initial -> {
                requireView().findViewById<View>(R.id.include_billshark_savings_estimator).fadeOut()
                requireView().findViewById<View>(R.id.include_loading_data).fadeIn()
                requireView().findViewById<WebView>(R.id.webViewFaq).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.include_error_try_again_later).fadeOut()
            }
            NegotiateBillViewModel.Companion.NegotiateStep.ShowSavingsEstimator -> {
                requireView().findViewById<View>(R.id.include_billshark_savings_estimator).fadeIn()
                requireView().findViewById<View>(R.id.include_loading_data).fadeOut()
                requireView().findViewById<WebView>(R.id.webViewFaq).fadeIn()
                requireView().findViewById<View>(R.id.include_error_try_again_later).fadeOut()
            }
            NegotiateBillViewModel.Companion.NegotiateStep.Error -> {
                requireView().findViewById<View>(R.id.include_billshark_savings_estimator).fadeOut()
                requireView().findViewById<View>(R.id.include_loading_data).fadeOut()
                requireView().findViewById<WebView>(R.id.webViewFaq).fadeIn()
                requireView().findViewById<View>(R.id.include_error_try_again_later).fadeIn()
            }
            else -> Unit
        }})

        // Negotiate uses the negotiation FAQ and headlines, and every other service type falls
        // back to the cancellation keys. A null emission is skipped.
        viewModel.cmsCache.cmsLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                // loading FAQ into webView
                when (viewModel.flowModel.serviceType) {
                    ServiceType.Negotiate -> {
                        loadFaqHtml(viewModel.cmsCache.getCmsText(CmsCache.Key.FaqNegotiation))
                        requireView().findViewById<TextView>(R.id.textViewSavingsEstimatorHeading).text =
                            viewModel.cmsCache.getCmsText(CmsCache.Key.SavingsEstimatorNegotiateHeadline)
                        requireView().findViewById<TextView>(R.id.textViewSavingsEstimatorSubheading).text =
                            viewModel.cmsCache.getCmsText(CmsCache.Key.SavingsEstimatorNegotiateDetail)
                    }
                    else -> {
                        loadFaqHtml(viewModel.cmsCache.getCmsText(CmsCache.Key.FaqCancellation))
                        requireView().findViewById<TextView>(R.id.textViewSavingsEstimatorHeading).text =
                            viewModel.cmsCache.getCmsText(CmsCache.Key.SavingsEstimatorCancelHeadline)
                        requireView().findViewById<TextView>(R.id.textViewSavingsEstimatorSubheading).text =
                            viewModel.cmsCache.getCmsText(CmsCache.Key.SavingsEstimatorCancelDetail)
                    }
                }
            }
        })

        // Estimator events share the same handler as responseState, so both can trigger estimate
        // requests or navigation.
        viewModel.savingsEstimator.eventLiveData.observe(viewLifecycleOwner, Observer {
            it.data?.let { parameters ->
                handleParameters(parameters)
            }
        })

        val linearLayoutCalculatorType: RadioGroup =  requireView().findViewById(R.id.linearLayoutCalculatorType)
        // The calculator-type choice is always hidden. The service-type spinner is shown only for
        // Negotiate, so other service types pick a provider directly.
        linearLayoutCalculatorType.visibility = View.GONE
        if (viewModel.flowModel.serviceType == ServiceType.Negotiate) {
            requireView().findViewById<Spinner>(R.id.spinnerServiceType).fadeIn()
        } else {
            requireView().findViewById<Spinner>(R.id.spinnerServiceType).visibility = View.GONE
        }

        viewModel.savingsEstimator.apply {
            this.categoriesLiveData.observe(viewLifecycleOwner, Observer { categoriesList ->
                val header = BillerCategory(null, "Type Of Service")
                val categories: MutableList<BillerCategory> = arrayListOf()
                categories.add(header)
                categories.addAll(categoriesList ?: arrayListOf())
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, categories)
                val categoriesSpinner = requireView().findViewById<Spinner>(R.id.spinnerServiceType)
                categoriesSpinner.adapter = adapter
                categoriesSpinner.onItemSelectedListener = ServiceTypeSelectedListener(this@BsNegotiateBillFragment, adapter, categories, categoriesList)

                selectedCategoryIndex?.let {
                    // Maps the stored index into the list with the header prepended: the size
                    // difference is the header count, 1. For example, 3 categories with
                    // selectedCategoryIndex 2 give 4 - 3 + 2 = 3.
                    categoriesSpinner.setSelection(categories.size - (categoriesList?.size ?: 0) + it)
                }
            })

            this.billersLiveData.observe(viewLifecycleOwner, Observer { providersList ->
                val header = BillerProvider(name = "Provider")
                val providers: MutableList<BillerProvider> = arrayListOf()
                providers.add(header)
                providers.addAll(providersList ?: arrayListOf())
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, providers)
                val providersSpinner = requireView().findViewById<Spinner>(R.id.spinnerServiceProvider)
                providersSpinner.adapter = adapter
                providersSpinner.onItemSelectedListener = ProviderSelectedListener(this@BsNegotiateBillFragment, adapter, providers, providersList)

                selectedBillerIndex?.let {
                    // With 5 providers and selectedBillerIndex 0, this selects 6 - 5 + 0 = 1, the
                    // first real provider.
                    providersSpinner.setSelection(providers.size - (providersList?.size ?: 0) + it)
                }
            })

        }

        // currency formatting with TextWatcher
        val editText = requireView().findViewById<EditText>(R.id.editTextMonthlyPayment)
        // The watcher rewrites the field on every change, so the text always reads as a formatted
        // amount.
        editText.addTextChangedListener(CurrencyTextWatcher(editText))
        // Done only submits when an amount is already stored on the estimator. Returning false
        // lets the keyboard still run its default Done handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == IME_ACTION_DONE) {
                v.clearFocus()
                viewModel.savingsEstimator.monthlyPayment?.apply {
                    submitMonthlyPayment(this@BsNegotiateBillFragment)
                }
            }
            false
        }

        // The button always submits, whether or not an amount was stored before.
        requireView().findViewById<Button>(R.id.buttonLowerMyBills).setOnClickListener {
            submitMonthlyPayment(this)
        }

        // The label combines the number of steps with the first step's title resource. An empty
        // list only clears the label; a step panel that was faded in earlier stays visible.
        viewModel.flowModel.flowSteps.observe(viewLifecycleOwner, Observer { steps ->
            val firstStep = steps.firstOrNull()

            firstStep?.apply {

                requireView().findViewById<TextView>(R.id.textViewBillsharkFlowStepLabel).text = getString(
                    R.string.billshark_flow_step_title, steps.size.toString(),
                    getString(this.stepTitleResource)
                )

                requireView().findViewById<View>(R.id.include_billshark_flow_step).fadeIn()
            } ?: run {
                requireView().findViewById<TextView>(R.id.textViewBillsharkFlowStepLabel).text = ""
            }
        })
    }



    /**
     * Handles events from both observers. Anything that is neither a MessageEvent nor a
     * NavigateDownEvent falls through to BaseFragment.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is MessageEvent -> {
                val action = nameOf {}
                val label = parameters::class.simpleName ?: ""
                val extraDebugInfoMessage = String.format(
                    "%s | %s | %s | %s",
                    "BsNegotiateBillFragment", action, label, "parameters = $parameters"
                )
                FirebaseCrashlytics.getInstance().log(extraDebugInfoMessage)

                // An estimate is requested only when the flow model already holds biller info,
                // using that info's billerId and monthlyPayment rather than the spinner state.
                if (parameters.message == MessageEvent.Companion.MessageKind.GetBsSavingsEstimate) {
                    val supportedBiller = viewModel.flowModel.billerInfo

                    supportedBiller?.apply {
                        viewModel.savingsEstimateService.getBsSavingsEstimate(
                            this.billerId,
                            this.monthlyPayment
                        )
                    }
                }
            }

            is NavigateDownEvent<*> -> {
                val action = nameOf {}
                val label = parameters::class.simpleName ?: ""
                val extraDebugInfoMessage = String.format(
                    "%s | %s | %s | %s",
                    "BsNegotiateBillFragment", action, label, "parameters = $parameters"
                )
                FirebaseCrashlytics.getInstance().log(extraDebugInfoMessage)

                // Maps each known destination id to a global action carrying the event's title.
                // Any other id passes null directions to navigateWithDirections.
                navigateWithDirections(
                    parameters,
                    when (parameters.destinationId) {
                        R.id.nav_fragment_dev_info -> BsNavigationDirections.actionGlobalFragmentDevInfo(
                            title = parameters.title
                        )
                        R.id.nav_fragment_bs_biller_fields -> BsNavigationDirections.actionGlobalFragmentBsBillerFields(
                            title = parameters.title
                        )
                        R.id.nav_fragment_bs_register -> BsNavigationDirections.actionGlobalFragmentBsRegister(
                            title = parameters.title
                        )
                        R.id.nav_fragment_postman_mocks -> BsNavigationDirections.actionGlobalFragmentPostmanMocks(
                            title = parameters.title
                        )
                        else -> null
                    }
                )
            }
            else -> super.handleParameters(parameters)
        }
    }


    // currency formatting with TextWatcher
    private class CurrencyTextWatcher(private val editText: EditText) : android.text.TextWatcher {
        /**
         * Holds the last formatted text so the watcher can tell its own setText apart from user
         * edits.
         */
        private var lastText = ""

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * The listener is removed around setText so its own rewrite does not call back into it.
         * The text is reduced to digits, read as cents and formatted in the default locale's
         * currency. For example, typing 5 after $12.34 gives 12345, then 123.45, then $123.45 in a
         * US locale. Unparseable text becomes zero.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString() != lastText) {
                editText.removeTextChangedListener(this)
                val cleanNumber = s.toString().replace("[$,.]".toRegex(), "").toBigDecimalOrNull() ?: BigDecimal.ZERO
                lastText = NumberFormat.getCurrencyInstance().format(cleanNumber.divide(BigDecimal.valueOf(100)))
                editText.setText(lastText)
                // Keeps the cursor at the end, since the formatted text's length differs from what
                // was typed.
                editText.setSelection(lastText.length)
                editText.addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    companion object {
        /**
         * Reads the same cents convention as the watcher: $123.45 becomes 12345, then 123.45 is
         * stored on the estimator. Empty text stores zero. Any exception, for example requireView
         * after the view is gone, is turned into a DefaultErrorEvent through handleParameters.
         */
        private fun submitMonthlyPayment(fragment: BsNegotiateBillFragment) {
            try {
                val editTextMonthlyPayment = fragment.requireView().findViewById<EditText>(R.id.editTextMonthlyPayment)
                val monthlyPaymentString = editTextMonthlyPayment.text.toString().replace("[$,.]".toRegex(), "")
                val monthlyPayment = monthlyPaymentString.toBigDecimalOrNull() ?: BigDecimal.ZERO
                fragment.viewModel.savingsEstimator.monthlyPayment = monthlyPayment.divide(BigDecimal.valueOf(100))
            } catch (e: Exception) {
                fragment.handleParameters(DefaultErrorEvent())
            }
        }
    }
}
