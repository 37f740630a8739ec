/*
 * Screen for setting a new password, with both the bottom and main navigation hidden. The view
 * model's loading state switches between the form and a spinner, its CMS content fills the
 * headline, message and button text, and its navigation events go to handleParameters. Clicking
 * the button validates the two fields locally and raises an alert event on failure. Otherwise it
 * builds an UpdatePassword with the stored old password, calls the update service and switches to
 * the spinner. Pressing back marks the user as signed out and navigates to login instead of
 * popping the screen.
 */
package com.galnevio.features.account.changePassword.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.GalneVio.R
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.NavigateParameters
import unnamed.Resource
import unnamed.SecureStore as SecurePreferences
import unnamed.UpdatePassword
import unnamed.UpdatePasswordViewModel

/**
 * The fragment is its own click listener, and only the positive button is registered with it.
 */
class ChangePasswordFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: UpdatePasswordViewModel by viewModels { modelFactory }
    private var rootView: View? = null

    override val isBottomNavVisible: Boolean
        get() = false

    override val isNavigationVisible: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Override the default back press: mark the user as signed out and navigate to login
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the flag can already be read when the login navigation is handled.
            viewModel.settings.edit().putBoolean("SignedOut", true).apply()
            viewModel.navigationEvents.value = Resource(NavigateParameters(R.id.nav_fragment_login))
        }

    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        updateNavigationVisibility()

        // The base class's return value is discarded; this layout is inflated instead and also
        // kept in rootView.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)
        rootView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers here use viewLifecycleOwner, so they stop when the view is destroyed and
        // aren't duplicated when the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            // Initially hide all views
            this.view?.findViewById<View?>(R.id.loading_spinner)?.visibility = View.INVISIBLE
            this.view?.findViewById<TextView?>(R.id.cmsMobileMessage)?.visibility = View.INVISIBLE
            this.view?.findViewById<EditText?>(R.id.txtNewPass)?.visibility = View.INVISIBLE
            this.view?.findViewById<EditText?>(R.id.txtConfirmNewPass)?.visibility = View.INVISIBLE
            this.view?.findViewById<Button?>(R.id.btnPositive)?.visibility = View.INVISIBLE

            // Show views based on current state
            when (state!!) {
                // The form fields, message and button become visible together.
                UpdatePasswordViewModel.Companion.LoadingState.SHOW_MAIN_CONTENT -> {
                    // Show CMS content
                    this.view?.findViewById<TextView?>(R.id.cmsMobileMessage)?.visibility = View.VISIBLE
                    this.view?.findViewById<EditText?>(R.id.txtNewPass)?.visibility = View.VISIBLE
                    this.view?.findViewById<EditText?>(R.id.txtConfirmNewPass)?.visibility = View.VISIBLE
                    this.view?.findViewById<Button?>(R.id.btnPositive)?.visibility = View.VISIBLE
                }
                UpdatePasswordViewModel.Companion.LoadingState.SHOW_LOADING -> {
                    // Show loading spinner
                    this.view?.findViewById<View?>(R.id.loading_spinner)?.visibility = View.VISIBLE
                }
            }

        }

        // Missing CMS values fall back to empty text, and for the button to the submit string. For
        // example, a response without MobileButtonText leaves the button reading
        // R.string.btn_submit.
        viewModel.cmsContent.observe(viewLifecycleOwner) { cmsresponse ->
            requireView().findViewById<TextView>(R.id.cmsHeadline).text =
                    cmsresponse.getPagePropertyValueByName("MobileHeadline") ?: ""
            requireView().findViewById<Button>(R.id.btnPositive).text =
                    cmsresponse.getPagePropertyValueByName("MobileButtonText") ?: getString(R.string.btn_submit)
            requireView().findViewById<TextView>(R.id.cmsMobileMessage).text =
                    cmsresponse.getTextAreaValueByName("MobileMessage") ?: ""
        }

        // Carries both the back-press navigation and the validation alerts raised in onClick.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { resource ->
            val errorType = resource.data
            if (errorType != null) {
                handleParameters(errorType)
            }
        }

        // Set up event listeners on this view for user Update Password actions
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Compares the clicked view with the current positive button by equality. A click from any
        // other view does nothing, and hideKeyboard is skipped for it.
        if (view == this.view?.findViewById<Button?>(R.id.btnPositive)) {
            // Both entries are trimmed, so input of only spaces counts as empty, and surrounding
            // spaces never reach the match check or the service.
            val newPass = requireView().findViewById<EditText>(R.id.txtNewPass).text.toString().trim()
            val confirmNewPass = requireView().findViewById<EditText>(R.id.txtConfirmNewPass).text.toString().trim()

            // Example: a new password " abc " and a confirmation "abc" both trim to "abc" and
            // pass. "abc" against "ABC" fails, because the comparison is case-sensitive.
            if (TextUtils.isEmpty(newPass)) {
                viewModel.navigationEvents.value = Resource(AlertDialogEvent(
                    message = "Password is required.",
                    negativeButtonTitleResource = R.string.retry
                ))
            } else if (!confirmNewPass.equals(newPass, ignoreCase = false)) {
                viewModel.navigationEvents.value = Resource(AlertDialogEvent(
                    message = "Sorry - passwords don't match. Please try again.",
                    negativeButtonTitleResource = R.string.retry
                ))
            } else {
                val update = UpdatePassword(password = newPass ,
                    oldPassword = SecurePreferences.get("EPW", "") ?: "")
                viewModel.updatePasswordService.updatePassword(update)
                // The spinner state is set after the request is issued, and the loading observer
                // then hides the form fields.
                viewModel.loadingState.value = UpdatePasswordViewModel.Companion.LoadingState.SHOW_LOADING
            }
            // Runs after every branch, including the two validation failures.
            hideKeyboard()
        }
    }
}
