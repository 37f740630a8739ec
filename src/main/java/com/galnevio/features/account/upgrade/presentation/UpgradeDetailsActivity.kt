/*
 * Shows the member upgrade form and sends the upgrade request. onCreate fills the name, address
 * and state fields from the current UserSession user, registers listener objects on the two
 * injected controllers, and shows a loading dialog while it requests the upgrade CMS for the
 * member's group. The Continue button checks the required fields. The SSN, debit card, account and
 * two custom fields count as required only when formConfiguration marks them so. When every check
 * passes, edited contact details go out through updateSampleMember, and unchanged details go
 * straight to submitUpgradeForm.
 */
package com.galnevio.features.account.upgrade.presentation

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import unnamed.ApiHelper
import unnamed.AlertDialogEvent
import unnamed.DialogFactory
import unnamed.GetUpgradeCms
import unnamed.InjectingActivity
import unnamed.UpgradeSampleMemberFormConfiguration as MemberFormConfiguration
import unnamed.MemberLoadListener
import unnamed.MemberUpdateListener
import unnamed.SampleMemberController
import unnamed.SampleMemberUpgradeController
import unnamed.UpdateSampleMember
import unnamed.UpgradeDetailsCallbacks
import unnamed.UpgradeServiceListener
import unnamed.UpgradeSampleMember
import unnamed.UserSession
import javax.inject.Inject

class UpgradeDetailsActivity : InjectingActivity() {
    // region Variables
    @Inject lateinit var dialogUtil: DialogFactory
    @Inject lateinit var memberService: SampleMemberController
    @Inject lateinit var sampleMemberUpgradeService: SampleMemberUpgradeController
    @Inject lateinit var session: UserSession
    lateinit var context: Context
    /**
     * Falls back to an empty string when the session user has no member id, and is sent as the id
     * in both the update and the upgrade requests.
     */
    private lateinit var memId: String
    lateinit var loadingDialog: AlertDialog
    /**
     * Indexed by spinner position, so its order is treated as matching R.array.states_array entry
     * for entry.
     */
    private lateinit var stateAbbreviations: Array<String>
    /**
     * Not editable on this screen; it is passed from the session into UpdateSampleMember
     * unchanged.
     */
    lateinit var cellPhoneNumber: String
    lateinit var groupId: String
    /**
     * Read in the Continue handler to decide which optional fields are required; as a lateinit it
     * throws if read before it is assigned.
     */
    lateinit var formConfiguration: MemberFormConfiguration
    // endregion Variables

    // region Methods
    fun submitUpgradeForm() {
        // Reads the five upgrade fields straight from the views in the order account, debit,
        // social, custom1, custom2, with no checks of its own; the Continue handler validates them
        // before calling it.
        memberService.upgradeSampleMember(
            UpgradeSampleMember(
                memId,
                findViewById<EditText>(R.id.accountField).text.toString(),
                findViewById<EditText>(R.id.debitField).text.toString(),
                findViewById<EditText>(R.id.socialField).text.toString(),
                findViewById<EditText>(R.id.custom1Field).text.toString(),
                findViewById<EditText>(R.id.custom2Field).text.toString()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Injection runs before super.onCreate so the @Inject fields are set before the rest of
        // onCreate uses them.
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_upgrade_details)
        context = this // self reference to context

        // map our callbacks from the interface to the code in this class
        sampleMemberUpgradeService.setListener(UpgradeDetailsCallbacks(this))

        // callback handlers for our subscriptions
        memberService.setListener(MemberLoadListener(this))
        memberService.setListener(MemberUpdateListener(this))
        sampleMemberUpgradeService.setListener(UpgradeServiceListener(this))

        // Create loading dialog
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context.applicationContext)
        dialogBuilder.setView(inflater.inflate(R.layout.progressspinner_view_loading, null))
        dialogBuilder.setCancelable(false)
        loadingDialog = dialogBuilder.create()
        // The dialog is not cancelable, so the back button cannot close it; in this class it is
        // dismissed only when validation fails.
        loadingDialog.show()

        // Setup the state spinner
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            this,
            R.array.states_array, R.layout.textview_galnevio_spinner_dropdown
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerStates = findViewById<Spinner>(R.id.states_spinner)
        spinnerStates.adapter = adapter

        // Get session stuff
        this.memId = session.currentUser.memberId ?: ""
        // The group id is turned into text for GetUpgradeCms and is empty when the user has no
        // group information.
        this.groupId = session.currentUser.groupInformation?.groupId?.toString() ?: ""
        this.cellPhoneNumber = session.currentUser.contact?.phoneNumber ?: ""
        this.stateAbbreviations = resources.getStringArray(R.array.stateAbvs_array)

        // Populate text views with Member data
        val firstNameView = findViewById<EditText>(R.id.firstNameField)
        firstNameView.setText(session.currentUser.firstName)
        val lastNameView = findViewById<EditText>(R.id.lastNameField)
        lastNameView.setText(session.currentUser.lastName)
        val cityView = findViewById<EditText>(R.id.cityField)
        cityView.setText(session.currentUser.address?.city ?: "")
        val streetView = findViewById<EditText>(R.id.addressField)
        streetView.setText(session.currentUser.address?.street ?: "")
        val zipCodeView = findViewById<EditText>(R.id.zipField)
        zipCodeView.setText(session.currentUser.address?.zipCode ?: "")
        // indexOf gives -1 when the saved state is missing or not found in stateAbvs_array.
        val stateIndex = listOf(*stateAbbreviations).indexOf(
            session.currentUser.address?.state ?: ""
        )
        findViewById<Spinner>(R.id.states_spinner).setSelection(stateIndex, true)

        // Sent after the listeners are registered and the form is filled, using the group id read
        // above.
        sampleMemberUpgradeService.getUpgradeVerificationCms(GetUpgradeCms(groupId))

        val upgradeBtn = findViewById<Button>(R.id.upgradeContinueBtn)
        upgradeBtn.setOnClickListener {
            // Logs the breadcrumb "UpgradeDetailsActivity | User Clicked | Button Continue | ",
            // whose last slot is empty.
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "UpgradeDetailsActivity",
                    "User Clicked",
                    "Button Continue",
                    ""
                )
            )

            // Disable button twice click
            upgradeBtn.isEnabled = false
            // The button stays disabled after this point; the shown code turns it back on only
            // when validation fails.
            loadingDialog.show()

            // Collects the missing field labels, each with a leading space and, except for custom
            // field 2, a trailing comma.
            var dialogText = ""
            // Check if text fields are empty
            var errorCount = 0
            // The same drawable instance is assigned to every field that fails.
            val errorBorder = context.getDrawable(R.drawable.errorborder)

            //region notify user of required fields
            val firstNameText = findViewById<EditText>(R.id.firstNameField).text.toString()
            if (firstNameText.isEmpty()) {
                errorCount++
                findViewById<EditText>(R.id.firstNameField).background = errorBorder
                dialogText += " First Name,"
            }
            val lastNameText = findViewById<EditText>(R.id.lastNameField).text.toString()
            if (lastNameText.isEmpty()) {
                errorCount++
                findViewById<EditText>(R.id.lastNameField).background = errorBorder
                dialogText += " Last Name,"
            }
            // First and last name are always checked; the remaining fields are checked only when
            // formConfiguration marks them required.
            if (formConfiguration.ssn.required) {
                val socialText = findViewById<EditText>(R.id.socialField).text.toString()
                if (socialText.isEmpty()) {
                    errorCount++
                    findViewById<EditText>(R.id.socialField).background = errorBorder
                    dialogText += " Social #,"
                }
            }
            if (formConfiguration.debitCard.required) {
                val debitText = findViewById<EditText>(R.id.debitField).text.toString()
                if (debitText.isEmpty()) {
                    errorCount++
                    findViewById<EditText>(R.id.debitField).background = errorBorder
                    dialogText += " Debit #,"
                }
            }
            if (formConfiguration.accountNumber.required) {
                val accountText = findViewById<EditText>(R.id.accountField).text.toString()
                if (accountText.isEmpty()) {
                    errorCount++
                    findViewById<EditText>(R.id.accountField).background = errorBorder
                    dialogText += " Account #,"
                }
            }
            if (formConfiguration.customField1.required) {
                val cf1 = findViewById<EditText>(R.id.custom1Field).text.toString()
                if (cf1.isEmpty()){
                    errorCount++
                    findViewById<EditText>(R.id.custom1Field).background = errorBorder
                    // The label is taken from the custom1TV caption, so the message names the
                    // field the way the screen shows it.
                    dialogText += " " + findViewById<TextView>(R.id.custom1TV).text + ","
                }
            }
            if (formConfiguration.customField2.required) {
                val cf2 = findViewById<EditText>(R.id.custom2Field).text.toString()
                if (cf2.isEmpty()){
                    errorCount++
                    findViewById<EditText>(R.id.custom2Field).background = errorBorder
                    // No trailing comma is added here, which is why the trim below checks for a
                    // comma before cutting.
                    dialogText += " " + findViewById<TextView>(R.id.custom2TV).text
                }
            }

            // Example: an empty first name and an empty debit field give " First Name, Debit #,"
            // with errorCount 2; the trim turns it into " First Name, Debit #", and the count of 2
            // picks the plural title.
            if (errorCount > 0) {
                // Remove the last comma if one exists...
                if (dialogText.substring(dialogText.length - 1) == ",") {
                    dialogText = dialogText.substring(0, dialogText.length - 1)
                }

                // Clears the loading state so the user can correct the fields and press Continue
                // again.
                loadingDialog.dismiss()
                upgradeBtn.isEnabled = true
                dialogUtil.show(
                    context, AlertDialogEvent(
                        message = dialogText,
                        title = resources.getQuantityString(
                            R.plurals.following_fields_required_title,
                            errorCount
                        )
                    )
                )
            }
            //endregion
            else {
                // Check if user changed their information
                var memberInfoChange = false

                val firstName =
                    findViewById<EditText>(R.id.firstNameField).text.toString()
                // The names are compared with the session values directly, so a null session name
                // counts as changed even when the field is empty.
                if (!(firstName == session.currentUser.firstName)) {
                    memberInfoChange = true
                }

                val lastName =
                    findViewById<EditText>(R.id.lastNameField).text.toString()
                if (!(lastName == session.currentUser.lastName)) {
                    memberInfoChange = true
                }

                val city =
                    findViewById<EditText>(R.id.cityField).text.toString()
                // A null address part is treated as empty, so an empty field against a missing
                // value does not count as a change.
                if (!(city == session.currentUser.address?.city ?: "")) {
                    memberInfoChange = true
                }

                val address =
                    findViewById<EditText>(R.id.addressField).text.toString()
                if (!(address == session.currentUser.address?.street ?: "")) {
                    memberInfoChange = true
                }

                val stateSpinnerPosition: Int =
                    findViewById<Spinner>(R.id.states_spinner).selectedItemPosition
                // Maps the spinner position to an abbreviation, which relies on the two string
                // arrays sharing their order.
                val state = stateAbbreviations[stateSpinnerPosition]
                if (!(state == session.currentUser.address?.state ?: "")) {
                    memberInfoChange = true
                }

                val zipCode =
                    findViewById<EditText>(R.id.zipField).text.toString()
                if (!(zipCode == session.currentUser.address?.zipCode ?: "")) {
                    memberInfoChange = true
                }

                // Any single difference sends the full contact record; this branch itself does not
                // send the upgrade request.
                if (memberInfoChange) {
                    stateAbbreviations = resources.getStringArray(R.array.stateAbvs_array)
                    // The state is read again from the current spinner position for the update
                    // request.
                    val state = stateAbbreviations[findViewById<Spinner>(R.id.states_spinner).selectedItemPosition]
                    memberService.updateSampleMember(
                        UpdateSampleMember(
                            memId,
                            findViewById<EditText>(R.id.firstNameField).text.toString(),
                            findViewById<EditText>(R.id.lastNameField).text.toString(),
                            findViewById<EditText>(R.id.addressField).text.toString(),
                            findViewById<EditText>(R.id.cityField).text.toString(),
                            state,
                            findViewById<EditText>(R.id.zipField).text.toString(),
                            cellPhoneNumber
                        )
                    )
                } else {
                    // Nothing was edited, so the upgrade request is sent right away.
                    submitUpgradeForm()
                }
            }
        }
    }


    //endregion

    companion object
}
