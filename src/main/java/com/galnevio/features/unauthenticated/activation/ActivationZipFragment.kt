/*
 * Collects a member's zip code during activation and moves on to the phone step. A click on Next
 * checks the entered text and stores it on the activity-scoped view model. It then posts either a
 * navigation event or an alert, wrapped in a Resource, into mutableResultLiveData. The result
 * observer in onViewCreated takes each non-null event from getResultLiveData, clears the posted
 * value and hands the event to handleParameters. That method logs navigation events and turns the
 * known destination into a navigation action. Two other observers refill the field and switch its
 * error styling.
 */
package com.galnevio.features.unauthenticated.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.navigation.ActionOnlyNavDirections
import unnamed.ActivationViewModel as ActivationZipViewModel
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.ErrorType
import unnamed.NavigateDownEvent
import unnamed.Resource
import unnamed.enclosingMethodName as actionName

class ActivationZipFragment : BaseFragment(), View.OnClickListener {
    /**
     * Root view inflated in onCreateView; being lateinit, reading it before then throws.
     */
    lateinit var mView: View

    /**
     * Scoped to the host activity, so the zip entered here stays on the view model after this
     * fragment's view is destroyed and is shown again by the observer in onViewCreated.
     */
    private val viewModel: ActivationZipViewModel by activityViewModels { modelFactory }

    override val isBottomNavVisible: Boolean get() = false

    override val isNavigationVisible: Boolean get() = false

    override fun handleParameters(parameters: ErrorType) {
        // Navigation events are handled here; any other event type, such as the alert posted for a
        // bad zip, goes to the base class unchanged.
        if (parameters !is NavigateDownEvent<*>) {
            super.handleParameters(parameters)
            return
        }

        val category = "BaseFragment"
        val action = actionName {}
        // simpleName is null for anonymous classes, and in that case the label is empty.
        val label = parameters::class.simpleName ?: ""
        val value = "parameters = $parameters"
        // Leaves one Crashlytics breadcrumb per navigation event, in the form category | action |
        // label | value.
        FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", category, action, label, value))

        // set up navigation to the next fragment
        val direction = when (parameters.destinationId) {
            // Only the phone step is mapped; any other destination passes a null direction on to
            // navigateWithDirections.
            com.GalneVio.R.id.nav_fragment_activation_phone ->
                ActionOnlyNavDirections(com.GalneVio.R.id.activation_zip_to_phone)
            else -> null
        }
        navigateWithDirections(parameters, direction)
    }

    // click handlers
    override fun onClick(v: View) {
        when (v) {
            // v is compared with the Next button found in the current view; clicks from any other
            // view do nothing.
            requireView().findViewById<Button>(com.GalneVio.R.id.naZipNext) ->
            {
                // Only length and spaces are checked, so 12345 and ab3d5 both pass, while 1234 or
                // 12 45 bring up the alert.
                val zip = requireView().findViewById<EditText>(com.GalneVio.R.id.naTxtZip).getText().toString()
                // a valid zip code has five characters and no spaces
                if (zip.length == 5 && !zip.contains(" ")) {
                    // If memberActivationLiveData holds null, the zip is not stored, yet the
                    // navigation event is still posted.
                    viewModel.memberActivationLiveData.value?.memberActZipCode = zip
                    viewModel.mutableResultLiveData.value = Resource(
                        NavigateDownEvent<Any>(destinationId = com.GalneVio.R.id.nav_fragment_activation_phone)
                    )
                } else {
                    viewModel.mutableResultLiveData.value = Resource(
                        AlertDialogEvent(messageResource = com.GalneVio.R.string.invalid_zip_message)
                    )
                }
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
        mView = inflater.inflate(com.GalneVio.R.layout.fragment_activation_zip, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refills the field whenever the shared activation data changes, including when the view
        // is recreated and LiveData redelivers its current value.
        viewModel.memberActivationLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<EditText>(com.GalneVio.R.id.naTxtZip).setText(it.memberActZipCode)
        })

        viewModel.stateLiveData.observe(viewLifecycleOwner, {
            when (it) {
                // The ZIP state gives the field the error background and focuses it; every other
                // state restores the normal background.
                ActivationZipViewModel.UiState.Field.ZIP ->
                {
                    requireView().findViewById<EditText>(com.GalneVio.R.id.naTxtZip).background = requireContext().getDrawable(com.GalneVio.R.drawable.rounded_corners_white_error)
                    requireView().findViewById<EditText>(com.GalneVio.R.id.naTxtZip).requestFocus()
                }
                else -> {
                    requireView().findViewById<EditText>(com.GalneVio.R.id.naTxtZip).background = requireContext().getDrawable(com.GalneVio.R.drawable.rounded_corners_white)
                }
            }
        })

        viewModel.getResultLiveData().observe(viewLifecycleOwner) {
            it?.data?.let { event ->
                viewModel.mutableResultLiveData.value = null
                handleParameters(event)
            }
        }

        requireView().findViewById<Button>(com.GalneVio.R.id.naZipNext).setOnClickListener(this)
    }
}
