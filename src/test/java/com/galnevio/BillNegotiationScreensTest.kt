/*
 * Drives the bill-lowering screens end to end under Robolectric. Each test starts the server
 * through AppHost, signs a seeded member in through the real Login screen and opens the bills grid
 * from Home. It then types, picks and taps in live views, waiting on the main looper with until
 * after every navigation or server answer. The app and the test share the server's
 * BillsharkEndpoints state: tests seed members' requests, payments and tickets before the activity
 * starts and read them afterwards to check what the app sent. The helpers chain in order:
 * openBills, then estimate, then the screen that follows.
 */
package com.galnevio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.shownWithText
import com.galnevio.AppHost.tapTile
import com.galnevio.AppHost.until
import com.galnevio.features.main.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.stripe.android.view.CardInputWidget
import java.io.File
import stubserver.BillsharkEndpoints
import stubserver.StubServer

/** The bill negotiation screens, started from MainActivity: Home's "Lower My Bills" tile and the screens behind it. */
@RunWith(RobolectricTestRunner::class)
class BillNegotiationScreensTest {
    /**
     * Set by start before each test; touching bills earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, so it always reads the feature of the server the
     * current test started; a stored initializer would run before server is set and throw.
     */
    private val bills get() = server.feature(BillsharkEndpoints::class.java)

    /**
     * A new server per test, stopped after it, since every start binds the same DEFAULT_PORT.
     */
    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    /**
     * Returns once the nav controller reaches the bills grid. For a member not yet registered the
     * grid moves on to its intro page right after, so that caller waits for it itself.
     */
    private fun openBills(email: String, password: String): MainActivity {
        val activity = AppHost.signIn(email, password)
        activity.tapTile("Lower My Bills")
        until("bills grid") { activity.at() == R.id.nav_fragment_billshark_grid_menu_fragment }
        return activity
    }

    /**
     * Both lambdas look the spinner up again on each poll, because the view or its adapter may not
     * be ready until the server's list arrives. position is the first index whose item's toString
     * equals item, and null while no item matches.
     */
    private fun MainActivity.pick(spinnerId: Int, item: String) {
        val spinner = { findViewById<Spinner?>(spinnerId) }
        val position = { spinner()?.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it).toString() == item } } }
        until("$item to pick") { position() != null }
        // setSelection by index fires the spinner's OnItemSelectedListener as a user's choice
        // would; the provider is picked only after the category, each with its own wait.
        spinner()!!.setSelection(position()!!)
    }

    /** From the bills grid: "Lower a Bill", the provider and the monthly amount, then "Lower my bills". */
    private fun MainActivity.estimate(category: String, provider: String, cents: String) {
        // tapTile waits for the tile; the at() check then waits for the navigation it starts.
        tapTile("Lower a Bill")
        until("negotiate screen") { at() == R.id.nav_fragment_bs_negotiate_bill_fragment }
        pick(R.id.spinnerServiceType, category)
        pick(R.id.spinnerServiceProvider, provider)
        findViewById<EditText>(R.id.editTextMonthlyPayment).setText(cents)
        findViewById<Button>(R.id.buttonLowerMyBills).performClick()
    }

    /**
     * Compares the whole subheading, so a change in the server's figure or the app's wording fails
     * here.
     */
    @Test fun estimatesTheSavingsForABill() {
        val activity = openBills("sales.demo@galnevio.test", "SalesDemo1!")
        activity.estimate("Cable & Internet", "Comcast Xfinity", "4550")
        until("biller fields") { activity.at() == R.id.nav_fragment_bs_biller_fields }
        assertEquals("Members with Comcast Xfinity save about $120.12 over 12 months.",
            activity.findViewById<TextView>(R.id.textViewSavingsEstimateSubheading).text.toString())
    }

    /** Taps Yes on the confirmation the screen shows. */
    private fun confirm() {
        // The latest dialog may be either the AppCompat or the platform AlertDialog, which are
        // unrelated classes. The safe cast tries AppCompat first; the fallback cast throws
        // ClassCastException if the dialog is neither.
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
    }

    /**
     * This member is not yet registered, so the flow goes through the intro page and the register
     * screen before the biller fields.
     */
    @Test fun registersOnTheWayToTheBillersFields() {
        val activity = openBills("dev.dev@galnevio.test", "DevDev100!")
        // Not yet registered: the bills grid first shows its intro page once.
        until("intro overlay") { activity.at() == R.id.nav_fragment_custom_tile_web }
        // Leaving the intro returns to the grid; estimate must not tap until the grid is current
        // again.
        activity.onBackPressed()
        until("bills grid again") { activity.at() == R.id.nav_fragment_billshark_grid_menu_fragment }
        activity.estimate("Cable & Internet", "Comcast Xfinity", "4550")
        until("register screen") { activity.at() == R.id.nav_fragment_bs_register }
        // The zip code is not typed here, so the value checked below is whatever the register form
        // sends unedited.
        activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchTermsAgreement).isChecked = true
        activity.findViewById<Button>(R.id.btnSubmitForm).performClick()
        until("biller fields") { activity.at() == R.id.nav_fragment_bs_biller_fields }
        // Reads what the server stored for member "1002", the account signed in above.
        assertEquals("78701", bills.member("1002").registration.zipCode)
    }

    @Test fun submitsABillWithItsFieldsAPhotoAndANewCard() {
        // Emptied before the app loads anything, so single() at the end sees only the card this
        // test saves.
        bills.member("1001").payments.clear()
        val activity = openBills("sales.demo@galnevio.test", "SalesDemo1!")
        activity.estimate("Cable & Internet", "Comcast Xfinity", "8000")
        // Biller fields are EditTexts tagged with the field key inside R.id.form; nullable so it
        // can be polled before the form is built.
        val field = { key: String -> activity.findViewById<View?>(R.id.form)?.findViewWithTag<EditText>(key) }
        // Waits for AccountPin too, since the form fills in after the navigation.
        until("biller fields") { activity.at() == R.id.nav_fragment_bs_biller_fields && field("AccountPin") != null }
        field("AccountNumber")!!.setText("55443322")
        // The PIN may be left out only when a photo of the bill stands in for it.
        activity.findViewById<Button>(R.id.btnNext).performClick()
        // With neither PIN nor photo, Next shows this message; it is matched by text in the
        // dialog's views rather than by dialog type.
        val pinRequired = "Account PIN (last 4 of SSN) is required when no bill image has been uploaded."
        until("PIN required") { ShadowDialog.getLatestDialog()?.window?.decorView?.shownWithText(pinRequired) != null }
        // Dismissed so that later lookups of the latest dialog find the next one.
        ShadowDialog.getLatestDialog().dismiss()
        // The bill photo comes from the gallery (the chooser's other choice is the camera).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The upload starts an activity for result; the test answers it directly instead of
        // running a chooser.
        activity.findViewById<Button>(R.id.btnUploadBill).performClick()
        // The file only has to exist in the cache dir; its file Uri is what the result hands back
        // as the picked image.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "bill.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // receiveResult pairs the answer with the intent the activity started, so the app's result
        // handler sees RESULT_OK and the Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // One thumbnail means the photo was taken in; Next is then accepted with the PIN still
        // blank.
        until("photo shown") { activity.findViewById<RecyclerView>(R.id.recyclerViewImageIcons).adapter!!.itemCount == 1 }
        activity.findViewById<Button>(R.id.btnNext).performClick()
        val card = { activity.findViewById<CardInputWidget?>(R.id.cardInputWidget) }
        // Waits for the card widget to be shown, not merely present, before typing into its
        // fields.
        until("card form") { activity.at() == R.id.nav_fragment_bs_checkout_payment_method && card()?.isShown == true }
        card()!!.apply { cardNumberEditText.setText("4000 0566 5566 5556"); expiryDateEditText.setText("12/34"); cvcEditText.setText("123") }
        activity.findViewById<Button>(R.id.btnSaveNow).performClick()
        until("done") { activity.at() == R.id.nav_fragment_bs_negotiation_complete }
        until("the page's message") { activity.findViewById<TextView?>(R.id.textViewContent)?.text?.toString() == "We will let you know when we have news." }
        val request = bills.member("1001").requests.last()
        // Expected: billerId 101, one photo, the account number as typed, and "" for the PIN left
        // blank.
        assertEquals(listOf(101, 1, "55443322", ""), listOf(request.billerId, request.photos, request.fields["AccountNumber"], request.fields["AccountPin"]))
        // single() fails on zero or several cards; "5556" is the last four digits of the number
        // typed above.
        assertEquals("5556", bills.member("1001").payments.single().last4)
    }

    @Test fun listsTheBillsAndCancelsANewOne() {
        // Seeded in the New stage before sign-in, so the list loads it on its first fetch.
        bills.member("1001").requests.add(BillsharkEndpoints.Request().apply {
            serviceRequestId = "sr_9"; billerId = 101; type = 1; stageCategoryId = BillsharkEndpoints.STAGE_NEW
            stage = "New"; stageDate = "2021-06-20T09:00:00"; createdDate = "2021-06-20T09:00:00"; monthlyAmount = "80.00"
        })
        val activity = openBills("sales.demo@galnevio.test", "SalesDemo1!")
        activity.tapTile("My Bills")
        val list = { activity.findViewById<RecyclerView?>(R.id.recyclerViewServiceRequests) }
        // Searches only the rows laid out now, matching the name TextView; billerId 101 is shown
        // by that provider's name.
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView?>(R.id.textViewName)?.text == "Comcast Xfinity" } } }
        until("Comcast row") { row() != null }
        row()!!.performClick()
        val cancel = { activity.findViewById<Button?>(R.id.btnCancelBill) }
        // Cancel becomes visible only after the details load, so both conditions are awaited.
        until("details") { activity.at() == R.id.nav_fragment_bs_service_request_details && cancel()?.visibility == View.VISIBLE }
        cancel()!!.performClick()
        confirm()
        until("back at the list") { activity.at() == R.id.nav_fragment_bs_service_requests }
        // The server's copy of the request now carries the cancelled stage.
        assertEquals("Cancelled", bills.member("1001").requests.last().stage)
    }

    @Test fun opensASupportTicket() {
        val activity = openBills("sales.demo@galnevio.test", "SalesDemo1!")
        activity.tapTile("Contact Support")
        val body = { activity.findViewById<EditText?>(R.id.txtBody) }
        until("ticket form") { activity.at() == R.id.nav_fragment_bs_create_support_ticket && body() != null }
        activity.findViewById<EditText>(R.id.txtEmailTitle).setText("Billing question")
        body()!!.setText("When is my Verizon bill done?")
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        until("back at the bills grid") { activity.at() == R.id.nav_fragment_billshark_grid_menu_fragment }
        // single() also checks that this submit created exactly one ticket.
        assertEquals("Billing question", bills.tickets().single().subject)
    }

    @Test fun makesACardTheDefault() {
        // Adds a second, non-default card to the member's existing one.
        bills.member("1001").payments.add(BillsharkEndpoints.Payment().apply { paymentId = "pm_9"; last4 = "4444"; brand = "Mastercard" })
        val activity = openBills("sales.demo@galnevio.test", "SalesDemo1!")
        activity.tapTile("Payment Methods")
        val cards = { activity.findViewById<RecyclerView?>(R.id.recyclerViewPaymentCards) }
        until("two cards") { activity.at() == R.id.nav_fragment_bs_payment_methods_fragment && cards()?.childCount == 2 }
        // Row 1 is the added card, second after the existing one.
        cards()!!.getChildAt(1).findViewById<Button>(R.id.btnMakeDefault).performClick()
        // Polls the server until only the second card is flagged default, in list order.
        until("Mastercard is the default") { bills.member("1001").payments.map { it.isDefault } == listOf(false, true) }
        // The row's status view appears once the app has reloaded the new default.
        until("shown as the default") { cards()!!.getChildAt(1).findViewById<View>(R.id.status).visibility == View.VISIBLE }
    }
}
