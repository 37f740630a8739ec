/*
 * Collects first name, last name, a password typed twice and, for group employees, a branch, then
 * stores them on the activation object shared through the activity-scoped view model. The view
 * model's activation LiveData fills the fields and builds the branch spinner, its focusField
 * LiveData switches the password fields between error and normal backgrounds, and its one-shot
 * event stream feeds handleParameters. onClick validates the input and posts an alert, a focus
 * change or a navigate-down event to that same stream, so the fragment reacts to its own posts
 * through its observers. Views are fetched through an id-keyed cache that is cleared when the view
 * goes away.
 */
package com.galnevio.features.unauthenticated.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import unnamed.enclosingMethodName
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ActivationViewModel
import unnamed.AlertDialogEvent
import unnamed.ApiHelper
import unnamed.BaseFragment
import unnamed.ErrorType
import unnamed.Event
import unnamed.MemberActivation
import unnamed.NavigateDownEvent

class ActivationPersonalInfoFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mView: View
    private val viewModel: ActivationViewModel by activityViewModels { modelFactory }

    /**
     * Maps a view id to the view found for it; stays null until the first cv call and is cleared
     * on view destruction so views from an old layout are not handed out.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        const val TAG = "ActivationPersonalInfo" // Define as CAT
    }

    override val isNavigationVisible: Boolean get() = false
    override val isBottomNavVisible: Boolean get() = false

    override fun onClick(v: View) {
        if (v == cv<Button>(R.id.buttonContinue)) {
            // Throws NullPointerException if no activation object has been posted before Continue
            // is tapped.
            val actType = viewModel.memberActivationObjectLiveData.value!!
            val branchID: Int? = if (actType.isGroupEmployee == true) {
                // The spinner position indexes straight into branches, which holds because the
                // adapter in onViewCreated is built from the same list in the same order: position
                // 2 picks branches[2].branchId.
                val id = actType.branches!![cv<Spinner>(R.id.spnBranch).selectedItemPosition].branchId
                id
            } else {
                null
            }

            val firstName = cv<EditText>(R.id.txtFirstName).text.toString()
            val lastName = cv<EditText>(R.id.txtLastName).text.toString()
            val newPassword = cv<EditText>(R.id.txtNewPassword).text.toString()
            val confirmPassword = cv<EditText>(R.id.txtConfirmPassword).text.toString()

            // No trimming is done, so a field holding only spaces counts as filled.
            if (firstName.isNotEmpty() && lastName.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty()) {
                // On a mismatch the PASSWORD focus value makes the focusField observer paint both
                // password fields with the error background and focus the first one.
                if (newPassword != confirmPassword) {
                    viewModel.mutableEvents.value = Event(AlertDialogEvent(messageResource = R.string.passwords_do_not_match))
                    viewModel.focusField.value = ActivationViewModel.FocusState.Field.PASSWORD
                } else {
                    // Clears the highlight only when it belongs to the password, leaving a focus
                    // state set for another field untouched.
                    if (viewModel.focusField.value == ActivationViewModel.FocusState.Field.PASSWORD) {
                        viewModel.focusField.value = null
                    }
                    // The object is changed in place without assigning a new LiveData value, so
                    // the activation observer does not fire again and refill the fields.
                    viewModel.memberActivationObjectLiveData.value?.let { memberActivationObject ->
                        memberActivationObject.memberActFirstName = firstName
                        memberActivationObject.memberActLastName = lastName
                        memberActivationObject.memberActPassword = newPassword
                        memberActivationObject.branchID = branchID
                    }
                    // This event comes back through eventsLiveData to handleParameters, which
                    // turns the zip destination into the activation_personal_info_to_zip action.
                    viewModel.mutableEvents.value = Event(
                        NavigateDownEvent<Any>(
                            destinationId = R.id.nav_fragment_activation_zip
                        )
                    )
                }
            } else {
                viewModel.mutableEvents.value = Event(AlertDialogEvent(messageResource = R.string.please_fill_out_all_fields))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        updateNavigationVisibility()

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_activation_personal_info, container, false)

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onDestroyViewCleanup() {
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for each new value and again when the view is recreated, restoring the saved
        // values; the one stored password fills both password boxes.
        viewModel.memberActivationObjectLiveData.observe(viewLifecycleOwner, {
            val actType: MemberActivation = it

            cv<EditText>(R.id.txtFirstName).setText(actType.memberActFirstName)
            cv<EditText>(R.id.txtLastName).setText(actType.memberActLastName)
            cv<EditText>(R.id.txtNewPassword).setText(actType.memberActPassword)
            cv<EditText>(R.id.txtConfirmPassword).setText(actType.memberActPassword)

            // Logs "true", "false", or an empty string when the flag is null.
            val isBanker = actType.isGroupEmployee?.toString() ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format("%s | %s | %s | %s", TAG, "showResults", "actType.isBanker", isBanker)
            )

            if (actType.isGroupEmployee == true) {
                cv<RelativeLayout>(R.id.spnBranchRL).visibility = View.VISIBLE

                // A group employee must come with a non-null branch list, otherwise this throws.
                val branches = actType.branches!!
                val branchesArray = Array(branches.size) { i ->
                    branches[i].branchName
                }

                val adapter = ArrayAdapter(requireContext(), R.layout.textview_galnevio_spinner_dropdown, branchesArray)
                    .also { adapter ->
                        // Specify the layout to use when the list of choices appears
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }

                cv<Spinner>(R.id.spnBranch).adapter = adapter

                // Select the last branch matching the saved branch id
                var branchIndex = 0
                for (x in branches.indices) {
                    if (branches[x].branchId == actType.branchID) {
                        branchIndex = x
                    }
                }

                cv<Spinner>(R.id.spnBranch).setSelection(branchIndex)
            }

        })

        // Any value other than PASSWORD, null included, resets both password fields to the normal
        // background.
        viewModel.focusField.observe(viewLifecycleOwner, {
            if (it == ActivationViewModel.FocusState.Field.PASSWORD) {
                cv<EditText>(R.id.txtNewPassword).background = requireContext().getDrawable(R.drawable.rounded_corners_white_error)
                cv<EditText>(R.id.txtNewPassword).requestFocus()

                cv<EditText>(R.id.txtConfirmPassword).background = requireContext().getDrawable(R.drawable.rounded_corners_white_error)

            } else {
                cv<EditText>(R.id.txtNewPassword).background = requireContext().getDrawable(R.drawable.rounded_corners_white)
                cv<EditText>(R.id.txtConfirmPassword).background = requireContext().getDrawable(R.drawable.rounded_corners_white)
            }
        })

        // Events for which getContentIfNotHandled returns null are skipped; the rest go to
        // handleParameters.
        viewModel.eventsLiveData().observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                handleParameters(it)
            }
        })

        cv<Button>(R.id.buttonContinue).setOnClickListener(this)

    }

    /**
     * Logs each navigate-down event, then navigates with the zip action for the zip destination or
     * with null directions for any other; every other event type goes to the base class.
     */
    override fun handleParameters(parameters: ErrorType) {
        if (parameters is NavigateDownEvent<*>) {

            val action = enclosingMethodName {}
            // Falls back to an empty label when the class has no simple name, such as an anonymous
            // class.
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format("%s | %s | %s | %s", TAG, action, label, "parameters = $parameters")
            )

            when (parameters.destinationId) {

                R.id.nav_fragment_activation_zip ->
                    navigateWithDirections(
                        parameters,
                        ActionOnlyNavDirections(R.id.activation_personal_info_to_zip)
                    )
                else -> navigateWithDirections(parameters, null)

            }

        } else {
            super.handleParameters(parameters)
        }
    }


    // Cache views
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> cv(id: Int): T {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var savedView = viewCache!![id]
        if (savedView == null) {
            // View does not exist yet or has not been inflated
            val rootView = view ?: return savedView as T
            savedView = rootView.findViewById<View>(id)
            viewCache!![id] = savedView
        }
        return savedView as T
    }


}
