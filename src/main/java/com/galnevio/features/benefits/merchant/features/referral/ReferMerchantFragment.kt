/*
 * Reads the referral form, checks only that the business name is filled in, and hands a
 * ReferMerchant to the view model. The view model's result comes back through the observer into
 * handleParameters, which closes the screen on SuccessContent, shows a DialogEvent and leaves
 * every other ErrorType to the base fragment. The member id is read from the injected session at
 * submit time, so injection must have run before the button can be tapped.
 */
package com.galnevio.features.benefits.merchant.features.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.DialogEvent
import unnamed.ErrorType
import unnamed.ReferMerchant
import unnamed.ReferMerchantViewModel
import unnamed.SuccessContent
import unnamed.UserSession

/**
 * Refer a merchant: the member names a business (and how to reach it) that should offer
 * discounts. The thank-you dialog follows a successful send, and the screen closes.
 */
class ReferMerchantFragment : BaseFragment(), View.OnClickListener {
    /**
     * Field injection; it is read only in onClick, to put the member id into the request.
     */
    @Inject
    lateinit var session: UserSession

    val viewModel: ReferMerchantViewModel by viewModels { modelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_refer_merchant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A result whose data is null is ignored.
        viewModel.result.observe(viewLifecycleOwner) { it.data?.let { parameters -> handleParameters(parameters) } }
        view.findViewById<Button>(R.id.btnSubmitReferral).setOnClickListener(this)
    }

    override fun handleParameters(parameters: ErrorType) {
        // Popping the back stack is how a successful send closes the screen.
        when (parameters) {
            is SuccessContent -> findNavController().popBackStack()
            is DialogEvent -> dialogUtil.show(context, parameters)
            else -> super.handleParameters(parameters)
        }
    }

    override fun onClick(v: View) {
        // Leaves a breadcrumb in the crash log before any check, so a crash during submit shows
        // the tap. The four values give "ReferMerchantFragment | User Clicked | Button Submit | ",
        // with the last part always empty.
        FirebaseCrashlytics.getInstance().log(
            String.format("%s | %s | %s | %s", "ReferMerchantFragment", "User Clicked", "Button Submit", "")
        )
        val businessName = text(R.id.txtBusinessName)
        // The name is trimmed first, so a name of only spaces counts as empty and nothing is sent;
        // every other field may be empty.
        if (businessName.isEmpty()) {
            dialogUtil.show(context, AlertDialogEvent(messageResource = R.string.merchant_referral_name_required))
            return
        }
        // Each text field is trimmed by text(); the switch is read as it stands at the moment of
        // the tap.
        viewModel.referMerchant(
            ReferMerchant(
                memID = session.currentUser.memberId,
                businessName = businessName,
                address = text(R.id.txtAddress),
                city = text(R.id.txtCity),
                state = text(R.id.txtState),
                zip = text(R.id.txtZip),
                phone = text(R.id.txtPhone),
                manager = text(R.id.txtContactName),
                managerEmail = text(R.id.txtContactEmail),
                comments = text(R.id.txtComments),
                discussedWithMerchant = requireView().findViewById<SwitchCompat>(R.id.switchDiscussedWithMerchant).isChecked
            )
        )
    }

    /**
     * Trimmed text of an EditText in the fragment's view. requireView throws when there is no
     * view, so this is only for use while the view exists.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString().trim()
}
