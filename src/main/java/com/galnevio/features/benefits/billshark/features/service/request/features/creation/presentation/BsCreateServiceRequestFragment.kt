/*
 * Shows a support ticket form, submits the subject and body through the view model's support
 * ticket service, and handles two developer menu items. onCreate parses the navigation argument
 * into dependencies, and onViewCreated later reads its titleRes, so that order must hold. The view
 * model's formState switches the screen between the form and a loading view, and events from
 * getEvents are passed to handleParameters. handleParameters logs each NavigateDownEvent to
 * Crashlytics and maps its destination id to a dev-menu direction.
 */
package com.galnevio.features.benefits.billshark.features.service.request.features.creation.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.BsSupportTicketViewModel
import unnamed.CreateBsSupportTicket
import unnamed.CreateServiceRequestArgs
import unnamed.CreateServiceRequestDependencies
import unnamed.DevMenuDirections
import unnamed.ErrorType
import unnamed.NavigateDownEvent
import unnamed.NavigateParameters
import unnamed.Event
import unnamed.enclosingMethodName
import unnamed.fadeIn
import unnamed.isDevApp as isAuthorizedForDevMenu
import unnamed.setValueWrapped

class BsCreateServiceRequestFragment : BaseFragment() {

    companion object {
        private const val LAYOUT_ID = R.layout.fragment_billshark_create_support_ticket
    }

    private val args: CreateServiceRequestArgs by navArgs()
    /**
     * Set only in onCreate. Anything that reads it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dependencies: CreateServiceRequestDependencies

    /**
     * The view model is scoped to this fragment and is built by modelFactory the first time it is
     * accessed.
     */
    private val viewModel: BsSupportTicketViewModel by viewModels { modelFactory }
    private lateinit var mView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // args.dependencies holds a JSON string. Gson throws if the JSON is malformed, so the
        // fragment fails in onCreate rather than later.
        dependencies = Gson().fromJson(
            args.dependencies,
            CreateServiceRequestDependencies::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateNavigationVisibility()

        // Only non-null content returned by getContentIfNotHandled reaches handleParameters. The
        // observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.getEvents().observe(viewLifecycleOwner, { r ->
            r.getContentIfNotHandled()?.let { handleParameters(it) }
        })

        val view = inflater.inflate(LAYOUT_ID, container, false)
        mView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutContainer)
        // The container must already have a LayoutTransition, or this call throws a
        // NullPointerException. Enabling CHANGING animates size changes as the form and the
        // loading view swap.
        layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The two states are opposites. ShowForm fades the form in and hides the loading view, and
        // SubmittingForm does the reverse.
        viewModel.formState.observe(viewLifecycleOwner, { a ->
            when (a) {
                BsSupportTicketViewModel.Companion.FormState.ShowForm -> {
                    requireView().findViewById<RelativeLayout>(R.id.form).fadeIn()
                    requireView().findViewById<View>(R.id.include_loading_data).visibility = View.GONE
                }
                BsSupportTicketViewModel.Companion.FormState.SubmittingForm -> {
                    requireView().findViewById<RelativeLayout>(R.id.form).visibility = View.GONE
                    requireView().findViewById<View>(R.id.include_loading_data).fadeIn()
                }
            }
        })

        // titleRes is converted to an Int and used as a string resource id. The field is filled
        // with that resource's text, not given it as a hint. When titleRes is null, the field
        // keeps whatever the layout gives it.
        dependencies.titleRes?.also {
            val titleHintRes = it.toInt()
            requireView().findViewById<EditText>(R.id.txtEmailTitle).setText(titleHintRes)
        }

        requireView().findViewById<Button>(R.id.btnSubmit)
            .setOnClickListener {
                val subject = requireView().findViewById<EditText>(R.id.txtEmailTitle).text.toString()
                val body = requireView().findViewById<EditText>(R.id.txtBody).text.toString()

                val t = CreateBsSupportTicket(subject, body)
                // The state is switched before the service call, so the loading view appears while
                // the request is made.
                viewModel.formState.value = BsSupportTicketViewModel.Companion.FormState.SubmittingForm
                viewModel.supportTicketService.createBsSupportTicket(t)
            }
        requireView().findViewById<Button>(R.id.btnCancel)
            .setOnClickListener {
                // Cancel only posts an empty NavigateParameters event to errorEvents.
                viewModel.errorEvents.value = Event(NavigateParameters())
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both dev items first write a Crashlytics breadcrumb. They ask menuUtil for an action only in
     * an app that passes isAuthorizedForDevMenu, and otherwise record a non-fatal exception. Both
     * return true, so the item counts as handled even when access is refused.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view_dev_info -> {
                val label = enclosingMethodName {}
                val message = String.format(
                    "%s | %s | %s | %s",
                    "BsCreateServiceRequestFragment", "User Clicked", label, item.title.toString()
                )
                FirebaseCrashlytics.getInstance().log(message)

                if (appContext.isAuthorizedForDevMenu()) {
                    val checkResult = viewModel.menuUtil
                        .createItemAction(R.string.grid_item_dev_info,
                            item.title.toString()
                        )
                    // Only an ErrorType result is posted to errorEvents. Any other result is
                    // dropped.
                    if(checkResult is ErrorType) {
                        checkResult.setValueWrapped(viewModel.errorEvents)
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app")
                    )
                }
                return true
            }

            R.id.action_view_postman_mocks -> {
                val label = enclosingMethodName {}
                val message = String.format(
                    "%s | %s | %s | %s",
                    "GridMenuFragment", "User Clicked", label, item.title.toString()
                )
                FirebaseCrashlytics.getInstance().log(message)

                if (appContext.isAuthorizedForDevMenu()) {
                    val checkResult = viewModel.menuUtil
                        .createItemAction(R.string.grid_item_postman_mocks,
                            item.title.toString()
                        )
                    if(checkResult is ErrorType) {
                        checkResult.setValueWrapped(viewModel.errorEvents)
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("User attempted to access DEV menu options from an unauthorized app")
                    )
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Other parameter types go to BaseFragment's handling.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                val action = enclosingMethodName {}
                // simpleName is null for anonymous classes, so an empty label is used instead.
                val label = parameters::class.simpleName ?: ""
                val message = String.format(
                    "%s | %s | %s | %s",
                    "BsCreateServiceRequestFragment", action, label, "parameters = $parameters"
                )
                FirebaseCrashlytics.getInstance().log(message)

                // Only the dev info and Postman mocks ids map to directions, and each carries the
                // event's title. Any other id yields null, which is still passed to
                // navigateWithDirections.
                val directions = when (parameters.destinationId) {
                    R.id.nav_fragment_dev_info -> DevMenuDirections.devInfo(parameters.title)
                    R.id.nav_fragment_postman_mocks -> DevMenuDirections.postmanMocks(parameters.title)
                    else -> null
                }
                navigateWithDirections(parameters, directions)
            }
            else -> super.handleParameters(parameters)
        }
    }
}
