/*
 * Shows a member registration form, fills it from the view model's saved form data, checks the
 * input and hands a RegisterBsMember to the view model's registration service. Navigation requests
 * from the form, the options menu and the back button are posted as Events to the view model's
 * navigation LiveData. onCreateView observes that LiveData and routes each request back through
 * handleParameters. The form status LiveData switches between the form and a loading view. Child
 * views come from findChildView, which caches them per id until the view is destroyed, so they can
 * only be looked up while the fragment has a view.
 */
package com.galnevio.features.benefits.billshark.features.register.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galnevio.features.main.presentation.MainActivity
import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.NavigateDownEvent as BenefitListNavigation
import unnamed.BsRegisterViewModel
import unnamed.BsRegisterViewModel.UiState.FormStatus
import unnamed.CmsCache
import unnamed.DialogOrNavigation
import unnamed.Resource as Event
import unnamed.FlowStepObserver
import unnamed.RegisterBsMember
import unnamed.RegisterMenuActions
import unnamed.WebContent
import unnamed.enclosingMethodName as getFunctionName
import unnamed.isDevApp as isInternalGalnevioApp
import unnamed.show as visible

class BsRegisterFragment : BaseFragment() {

    companion object

    // Lazily inject BsRegisterViewModel
    val viewModel: BsRegisterViewModel by viewModels { modelFactory }

    override fun handleParameters(parameters: DialogOrNavigation) {
        // Only NavigateDownEvent parameters, imported as BenefitListNavigation, are handled here.
        // Each one is logged to Crashlytics with the enclosing method name and its class name, and
        // every other kind goes to the base class.
        if (parameters is BenefitListNavigation<*>) {
            val action = getFunctionName {}
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format("%s | %s | %s | %s", "BsRegisterFragment", action, label, "parameters = $parameters")
            )
            // The destination id picks a RegisterMenuActions wrapper that carries the event title.
            // Any other destination is navigated with null directions.
            when (parameters.destinationId) {
                R.id.nav_fragment_postman_mocks -> {
                    navigateWithDirections(parameters, RegisterMenuActions.PostmanMocksAction(parameters.title))
                }
                R.id.nav_fragment_dev_info -> {
                    navigateWithDirections(parameters, RegisterMenuActions.DevInfoAction(parameters.title))
                }
                R.id.nav_fragment_bs_biller_fields -> {
                    navigateWithDirections(parameters, RegisterMenuActions.BillerFieldsAction(parameters.title))
                }
                else -> {
                    navigateWithDirections(parameters, null)
                }
            }
        } else {
            super.handleParameters(parameters)
        }
    }

    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The callback is tied to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is active. It also logs a Home click to Analytics and Crashlytics on
        // every press.
        requireActivity().onBackPressedDispatcher.addCallback(this@BsRegisterFragment) {
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent("item_click", bundleOf("item_title" to "Home"))
            FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")
            if (viewModel.flowModel.flowActive) {
                val flowModel = viewModel.flowModel
                if (flowModel.flowActive) {
                    // Posting the flow model's back result as a navigation event sends it through
                    // the observer in onCreateView and on to handleParameters.
                    viewModel.getNavigationEvents().value = flowModel.onBackPressed()
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(AssertionError("Should not be called when flow model is not active."))
                }
            } else {
                (activity as MainActivity).navController.navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, on every view creation.
        updateNavigationVisibility()

        // Setup Models
        viewModel.getNavigationEvents().observe(viewLifecycleOwner, Observer {
            // A handler runs only for content that getContentIfNotHandled returns; otherwise the
            // event is skipped.
            it.getContentIfNotHandled()?.let(::handleParameters)
        })

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_billshark_register, container, false)
        return mView
    }

    // Clears the cached child views
    override fun onDestroyViewCleanup() {
        // Empties the same cache that onDestroyView clears.
        viewCache.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.flowModel.flowActive) {
                    viewModel.flowModel.onBackPressed()
                } else {
                    (activity as MainActivity).navController.navigateUp()
                }
                // Both branches then return whatever the base class returns for the home item.
                super.onOptionsItemSelected(item)
            }
            R.id.action_view_postman_mocks -> {
                val label = getFunctionName {}
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "GridMenuFragment", "User Clicked", label, item.title.toString())
                )
                // Developer menu items act only in the internal app. Elsewhere the attempt is
                // recorded as a non-fatal exception, and the item still counts as consumed because
                // the branch returns true.
                if (appContext.isInternalGalnevioApp()) {
                    // createItemAction can return null, and then nothing is posted.
                    val navigation = viewModel.menuUtil.createItemAction(R.string.grid_item_postman_mocks, item.title.toString())
                    if (navigation != null) {
                        viewModel.getNavigationEvents().value = Event(navigation)
                    }
                } else {
                    val ex = Exception("User attempted to access DEV menu options from an unauthorized app")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
                true
            }
            R.id.action_view_dev_info -> {
                val label = getFunctionName {}
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "BsRegisterFragment", "User Clicked", label, item.title.toString())
                )
                if (appContext.isInternalGalnevioApp()) {
                    val navigation = viewModel.menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())
                    if (navigation != null) {
                        viewModel.getNavigationEvents().value = Event(navigation)
                    }
                } else {
                    val ex = Exception("User attempted to access DEV menu options from an unauthorized app")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // ANIMATE YOUR LAYOUT
        findChildView<RelativeLayout>(R.id.relativeLayoutContainer)!!.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // SETUP STATE OBSERVER & UI UPDATE
        viewModel.formStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // While submitting, the form is hidden and only the loading view shows; ShowForm
                // reverses this.
                FormStatus.SubmittingForm -> {
                    findChildView<RelativeLayout>(R.id.form)!!.visibility = View.GONE
                    findChildView<View>(R.id.include_loading_data)!!.visible()
                }
                FormStatus.ShowForm -> {
                    findChildView<RelativeLayout>(R.id.form)!!.visible()
                    findChildView<View>(R.id.include_loading_data)!!.visibility = View.GONE
                }
            }
        })

        findChildView<TextView>(R.id.textViewTermsAgreementLabel)!!.setOnClickListener {
            // The terms link takes its URL from the CMS cache and opens it in the custom web tile
            // destination.
            val url = viewModel.cmsCache.getUrl(CmsCache.Key.TermsAndConditions)
            val webContent = WebContent("Terms and Conditions", url, "", R.drawable.banner_benefits)
            viewModel.getNavigationEvents().value = Event(
                BenefitListNavigation("Terms and Conditions", webContent, destinationId = R.id.nav_fragment_custom_tile_web)
            )
        }

        // Setup the Spinner for States
        val states = arrayListOf<String>("State").apply { addAll(resources.getStringArray(R.array.stateAbvs_array)) }
        // The list starts with a "State" placeholder at index 0, so the first abbreviation from
        // the resource array sits at position 1.
        val dataAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, states)
        findChildView<Spinner>(R.id.spinnerState)!!.apply {
            adapter = dataAdapter
        }

        // Setup Initial Form State
        val formData = viewModel.formData
        // Fields are filled from viewModel.formData, which outlives the view. What the user last
        // submitted therefore reappears when the view is recreated.
        findChildView<EditText>(R.id.txtFirstName)!!.setText(formData.firstName, TextView.BufferType.EDITABLE)
        findChildView<EditText>(R.id.txtLastName)!!.setText(formData.lastName, TextView.BufferType.EDITABLE)
        findChildView<EditText>(R.id.txtPhone)!!.setText(formData.phoneNumber, TextView.BufferType.EDITABLE)
        findChildView<EditText>(R.id.txtAddressLine1)!!.setText(formData.street, TextView.BufferType.EDITABLE)
        findChildView<EditText>(R.id.txtCity)!!.setText(formData.city, TextView.BufferType.EDITABLE)
        findChildView<EditText>(R.id.zip)!!.setText(formData.zipCode, TextView.BufferType.EDITABLE)

        // now select the state
        val statePos = states.indexOf(formData.state)

        // If the saved state is null or not in the list, indexOf gives -1 and the spinner stays on
        // the "State" placeholder.
        if (statePos != -1) {
            findChildView<Spinner>(R.id.spinnerState)!!.setSelection(statePos)
        }

        // The checks run in a fixed order: terms accepted first, then the phone format, then
        // isValidForSubmission. The user sees only the first failure.
        findChildView<Button>(R.id.btnSubmitForm)!!.setOnClickListener {
            val firstName = findChildView<EditText>(R.id.txtFirstName)!!.text.toString()
            val lastName = findChildView<EditText>(R.id.txtLastName)!!.text.toString()
            val phone = findChildView<EditText>(R.id.txtPhone)!!.text.toString()
            val street = findChildView<EditText>(R.id.txtAddressLine1)!!.text.toString()
            val city = findChildView<EditText>(R.id.txtCity)!!.text.toString()
            val zip = findChildView<EditText>(R.id.zip)!!.text.toString()
            // If the placeholder is still selected, the state sent is the literal text "State".
            val state = findChildView<Spinner>(R.id.spinnerState)!!.selectedItem.toString()


            val bsMember = RegisterBsMember(
                phoneNumber = phone,
                firstName = firstName,
                lastName = lastName,
                street = street,
                city = city,
                state = state,
                zipCode = zip
            )

            val termsAccepted = findChildView<SwitchCompat>(R.id.switchTermsAgreement)!!.isChecked

            // The entries are saved before any check, so they are kept even when a dialog rejects
            // them.
            viewModel.formData = bsMember
            if (!termsAccepted) {
                viewModel.getNavigationEvents().value =
                    Event(AlertDialogEvent(messageResource = R.string.dialog_fuel_activate_please_accept_terms))
            } else {
                val phoneNumber = bsMember.phoneNumber
                // Exactly ten digits and nothing else: "555-123-45" has length 10 but fails.
                if (phoneNumber != null && phoneNumber.length == 10 && phoneNumber.all { it.isDigit() }) {
                    if (!bsMember.isValidForSubmission()) {
                        viewModel.getNavigationEvents().value =
                            Event(AlertDialogEvent(messageResource = R.string.please_fill_out_all_fields))
                    } else {
                        // The status is set before the service call, so the loading view replaces
                        // the form at once. formData is exactly the bsMember saved above.
                        viewModel.formStatus.value = FormStatus.SubmittingForm
                        viewModel.registerBsMemberService.registerBsMember(viewModel.formData)
                    }
                } else {
                    viewModel.getNavigationEvents().value =
                        Event(AlertDialogEvent(messageResource = R.string.message_phone_number_must_be_10_digits))
                }
            }
        }

        // Finally wait on navigation
        viewModel.flowModel.flowSteps.observe(viewLifecycleOwner, FlowStepObserver(this@BsRegisterFragment))
    }


    /* Caches child views looked up by id */
    private val viewCache = HashMap<Int, View?>()
    /**
     * Returns the view with this id cast to T, or null when the fragment has no view. A cached
     * null counts as a miss and is looked up again. The cast is unchecked, so asking for the wrong
     * type fails only where the result is used as T.
     */
    fun <T : View> findChildView(id: Int) : T? {
        // Search for the id in the cache, restoring if possible
        var view: T? = viewCache[id] as T?
        if (view == null) {
            // Otherwise, find and store it
            val root = this.getView() ?: return null
            view = root.findViewById(id)
            // Misses are stored too, including null results.
            viewCache[id] = view
        }
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed hierarchy being returned after the view is
        // recreated.
        viewCache.clear()
    }
}
