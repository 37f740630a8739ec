/*
 * Lets a user ask for a password reset by email. A submit click checks the address with the
 * platform email pattern. A valid address raises the loading flag and calls the view model's
 * password service; an invalid one clears the flag and posts an alert wrapped in an Event.
 * Observers set up in onViewCreated tie the loading flag to the button and spinner, fill the
 * title, subtitle and button text from CMS page values, and pass result events to
 * handleParameters. The email field starts with any address passed in through the navigation
 * arguments.
 */
package com.galnevio.features.unauthenticated.forgotPassword

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.Email as EmailRequest
import unnamed.ForgotPasswordArgs
import unnamed.ForgotPasswordViewModel
import unnamed.Event

class ForgotPasswordFragment : BaseFragment(), View.OnClickListener {
    lateinit var rootView: View

    /**
     * Scoped to this fragment, so the loading flag and results are not shared with other fragments
     * of the activity.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels { modelFactory }
    /**
     * Read lazily from the fragment arguments by navArgs; accessing it when the fragment has no
     * arguments throws.
     */
    private val args: ForgotPasswordArgs by navArgs()

    companion object {}

    override val isBottomNavVisible: Boolean get() = false
    override val isNavigationVisible: Boolean get() = false

    // click handlers
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<Button>(com.GalneVio.R.id.btn_submit_forgot_password) -> {
                val email = requireView().findViewById<EditText>(com.GalneVio.R.id.editTextEmail).text.toString()
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // Setting the flag to true disables the submit button and shows the spinner
                    // through the observer below, so the button cannot be tapped again while the
                    // flag stays true.
                    viewModel.loadingLiveData.value = true
                    viewModel.passwordService.resetPassword(EmailRequest(email))
                } else {
                    viewModel.loadingLiveData.value = false
                    viewModel.resultLiveData.value = Event(
                        AlertDialogEvent(
                            messageResource = com.GalneVio.R.string.alert_invalid_email_format_message,
                            titleResource = com.GalneVio.R.string.alert_invalid_email_format_title,
                            positiveButtonTitleResource = com.GalneVio.R.string.btn_try_again
                        )
                    )
                }
                // Runs after both branches, so the keyboard is hidden whether the request starts
                // or the alert is shown.
                hideKeyboard()
            }
        }
    }

    // UI lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        // Inflate the layout for this fragment
        rootView = inflater.inflate(com.GalneVio.R.layout.fragment_forgot_password, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadingLiveData.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                requireView().findViewById<Button>(com.GalneVio.R.id.btn_submit_forgot_password).isEnabled = false
                requireView().findViewById<ProgressBar>(com.GalneVio.R.id.loadingSpinner).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Button>(com.GalneVio.R.id.btn_submit_forgot_password).isEnabled = true
                requireView().findViewById<ProgressBar>(com.GalneVio.R.id.loadingSpinner).visibility = View.GONE
            }
        })

        viewModel.cmsLiveData.observe(viewLifecycleOwner, {
            // Each text is looked up in the CMS content by name: MobileButtonText and
            // MobileHeadline are page properties, and MobileMessage is a text area value.
            requireView().findViewById<Button>(com.GalneVio.R.id.btn_submit_forgot_password).text = it.getPagePropertyValueByName("MobileButtonText")
            requireView().findViewById<TextView>(com.GalneVio.R.id.textViewTitle).text = it.getPagePropertyValueByName("MobileHeadline")
            requireView().findViewById<TextView>(com.GalneVio.R.id.subtitle).text = it.getTextAreaValueByName("MobileMessage")
        })

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Only content returned by getContentIfNotHandled reaches handleParameters; a null
            // result is skipped.
            it.getContentIfNotHandled()?.let { event ->
                handleParameters(event)
            }
        }

        requireView().findViewById<Button>(com.GalneVio.R.id.btn_submit_forgot_password).setOnClickListener(this)
        // A null email argument leaves the field empty; this runs on every view creation, so the
        // argument value is written into the field again each time.
        requireView().findViewById<EditText>(com.GalneVio.R.id.editTextEmail).setText(args.email ?: "")
    }
}
