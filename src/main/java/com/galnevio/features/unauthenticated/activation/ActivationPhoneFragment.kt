/*
 * Final activation step: takes an optional phone number, copies every field gathered so far on the
 * shared activation object into an ActivateNewMemberRequest and passes it to the repository. The
 * activationSuccess LiveData drives a loading dialog that the user cannot cancel: it is shown
 * while the value is true and dismissed when it turns false, and onClick sets it to true right
 * after the repository call. Other observers fill the phone box from the activation object,
 * highlight it when focusField is PHONE, and hand one-shot events to handleParameters. Views come
 * from an id-keyed cache cleared with the view.
 */
package com.galnevio.features.unauthenticated.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ActivateNewMember as ActivateNewMemberRequest
import unnamed.ActivationViewModel
import unnamed.Address2 as Address
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.DefaultErrorEvent
import unnamed.Event

class ActivationPhoneFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mView: View
    /**
     * Kept so the dialog can be dismissed when activationSuccess turns false or the view is
     * destroyed.
     */
    private var loadingDialog: AlertDialog? = null
    private val viewModel: ActivationViewModel by activityViewModels { modelFactory }

    private var viewCache: HashMap<Int, View?>? = null

    companion object {}
    override val isBottomNavVisible: Boolean get() = false
    override val isNavigationVisible: Boolean get() = false

    override fun onClick(v: View) {
        if (v == cv<Button>(R.id.btnGetStarted)) {
            hideKeyboard()
            val phone = cv<EditText>(R.id.naTxtPhone).text.toString()

            // An empty phone number is accepted; otherwise it must have 10 digits
            if (phone.isNotEmpty() && phone.length != 10) {
                viewModel.mutableEvents.value = Event(
                    AlertDialogEvent(
                        messageResource = R.string.message_phone_number_must_be_10_digits
                    )
                )
            } else {
                // Stored before the request is built so phoneNumber picks it up; a blank entry is
                // sent as an empty string.
                viewModel.memberActivationObjectLiveData.value?.memberActPhone = phone

                viewModel.memberActivationObjectLiveData.value?.let { memberActivationObject ->

                    val memberActivationRequest = ActivateNewMemberRequest(
                        registrationCode = memberActivationObject.activationCode?.trim(),
                        email = memberActivationObject.memberActEmail?.trim(),
                        firstName = memberActivationObject.memberActFirstName?.trim(),
                        lastName = memberActivationObject.memberActLastName?.trim(),
                        phoneNumber = memberActivationObject.memberActPhone?.trim(),
                        address = Address(
                            zipCode = memberActivationObject.memberActZipCode?.trim()
                        ),
                        password = memberActivationObject.memberActPassword?.trim(),
                        organizationBranchId = memberActivationObject.branchID
                    )

                    viewModel.repository.activateNewMember(
                        memberActivationRequest
                    )
                    // Setting true fires the activationSuccess observer, which shows the loading
                    // dialog.
                    viewModel.activationSuccess.value = true
                } ?: Exception("Could not register user: memberActivationObject is null").also {
                    FirebaseCrashlytics.getInstance().run {
                        recordException(it)
                    }

                    viewModel.mutableEvents.value = Event(DefaultErrorEvent())
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        updateNavigationVisibility()

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_activation_phone, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing and dropping the dialog here keeps it from outliving the view it was shown
        // over.
        loadingDialog?.dismiss()
        loadingDialog = null
        viewCache?.clear()
    }

    override fun onDestroyViewCleanup() {
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its current value to the new observer, so a recreated view that finds
        // true shows a fresh dialog again.
        viewModel.activationSuccess.observe(viewLifecycleOwner, {
            if (it) {
                viewModel.apply {

                    AlertDialog.Builder(requireContext())
                        .apply {
                            setView(
                                LayoutInflater.from(this@ActivationPhoneFragment.context).inflate(
                                    R.layout.progressspinner_view_loading,
                                    null
                                )
                            )

                            // Back and outside taps cannot close it; only a false
                            // activationSuccess or view destruction does.
                            setCancelable(false)
                        }
                        .create()
                        .also {
                            loadingDialog = it

                            it.show()
                        }
                }
            } else {
                loadingDialog?.dismiss()
            }
        })

        // A null activation object leaves the phone box empty.
        viewModel.memberActivationObjectLiveData.observe(viewLifecycleOwner, {

            cv<EditText>(R.id.naTxtPhone).setText(
                (it?.memberActPhone ?: "")
            )
        })

        viewModel.focusField.observe(viewLifecycleOwner, {

            // Any value other than PHONE, null included, restores the normal background.
            if (it == ActivationViewModel.FocusState.Field.PHONE) {
                cv<EditText>(R.id.naTxtPhone).background = requireContext().getDrawable(R.drawable.rounded_corners_white_error)
                cv<EditText>(R.id.naTxtPhone).requestFocus()

            } else {
                cv<EditText>(R.id.naTxtPhone).background = requireContext().getDrawable(R.drawable.rounded_corners_white)

            }
        })


        // Events for which getContentIfNotHandled returns null are skipped; the rest go to the
        // base handleParameters.
        viewModel.eventsLiveData().observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                handleParameters(it)
            }
        })

        cv<Button>(R.id.btnGetStarted).setOnClickListener(this)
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
