/*
 * Exercises the fuel rewards screens under Robolectric in the same pattern: AppHost starts the
 * server and signs a member in, then tests tap views and menu items and wait with until on nav
 * destinations, shown views or the server's FuelEndpoints state. Small helpers find list rows by
 * shown text, read TextViews by id and press AlertDialog buttons once a dialog with a given title
 * is showing. Bank linking runs a second activity, LinkActivity, built from the intent the main
 * activity started; its result is passed back by hand. One member is given a fuel account through
 * the HTTP API before sign-in.
 */
package com.galnevio

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.shownWithText
import com.galnevio.AppHost.tapTile
import com.galnevio.AppHost.until
import com.galnevio.features.main.presentation.MainActivity
import com.pelleza.internal.link.LinkActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.FuelEndpoints
import unnamed.FuelDetail
import stubserver.StubServer

/** The fuel rewards screens and the bank linking they open, started from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FuelScreensTest {
    /**
     * Set by start before each test.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    /**
     * A function, so it always reads the feature of the server the current test started.
     */
    private fun fuel() = server.feature(FuelEndpoints::class.java)

    /**
     * Looks only at rows laid out now; findViewsWithText matches case-insensitively on text that
     * holds the string, and only shown matches count.
     */
    private fun RecyclerView.row(text: String): View? = (0 until childCount).map { getChildAt(it) }.find { it.shownWithText(text) != null }

    /**
     * Null when no view with that id is in the layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /**
     * isShown needs the view and all its ancestors visible and attached, so a view inside a hidden
     * include counts as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    /** Taps the row showing [text] in the list [id], scrolling down until it is laid out. */
    private fun Activity.tap(id: Int, text: String) {
        val list = { findViewById<RecyclerView>(id) }
        // When the row is missing, each poll scrolls down 100 pixels; .let { false } discards the
        // scroll's result so the wait goes on until the row is laid out or until times out.
        until(text) { list()?.row(text) != null || list()?.scrollBy(0, 100).let { false } }
        list().row(text)!!.performClick()
    }

    /** The latest dialog's button ([which]: DialogInterface.BUTTON_POSITIVE or _NEGATIVE). */
    private fun tapDialog(title: String, which: Int) {
        // Waits until the latest dialog is a showing AppCompat AlertDialog whose views hold the
        // title.
        until("dialog $title") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.run { isShowing && window!!.decorView.shownWithText(title) != null } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    }

    /** Signs in and taps the Fuel Rewards tile on Home. */
    private fun openFuel(email: String, password: String): MainActivity {
        val activity = AppHost.signIn(email, password)
        activity.tapTile("Fuel Rewards")
        until("fuel screen") { activity.at() == R.id.nav_fragment_fuel_grid_menu_fragment }
        return activity
    }

    /** The fuel screen of a member without a fuel account: past the intro, fills the form and activates. */
    private fun activate(): MainActivity {
        // This member has no fuel account, so the intro page opens first and must be backed out
        // of.
        val activity = openFuel("dev.dev@galnevio.test", "DevDev100!")
        until("intro") { activity.at() == R.id.nav_fragment_custom_tile_web }
        activity.onBackPressed()
        until("activation form") { activity.shown(R.id.include_fuel_activate) }
        activity.findViewById<EditText>(R.id.editTextPhone).setText("5125550102")
        activity.findViewById<SwitchCompat>(R.id.switchTermsAgreement).isChecked = true
        // Activation then asks about linking a bank in a dialog titled "Link".
        activity.findViewById<View>(R.id.btnTapToActivate).performClick()
        return activity
    }

    @Test fun activatingWithAPhoneNumberShowsTheNewAccount() {
        val activity = activate()
        // Declines linking, which leaves the app on the fuel screen.
        tapDialog("Link", DialogInterface.BUTTON_NEGATIVE)
        // Waits until the top-left field shows the id the server gave the new account.
        until("account shown") { activity.shown(R.id.include_top_data) && activity.text(R.id.textViewTopLeftData) == fuel().account("1002").altId }
        assertEquals("5125550102", fuel().account("1002").phone)
        assertEquals(false, activity.shown(R.id.include_fuel_activate))
    }

    @Test fun fuelScreenShowsTheAccountAndBalance() {
        val activity = openFuel("sales.demo@galnevio.test", "SalesDemo1!")
        // The balance comes from the server and is shown formatted as currency.
        until("balance") { activity.text(R.id.textViewTopRightData) == "$35.25" }
        assertEquals("FR00000001", activity.text(R.id.textViewTopLeftData))
        assertEquals(false, activity.shown(R.id.include_fuel_activate))
    }

    /** From the fuel screen's Transaction History tile to the Earned tab (newest first). */
    private fun openTransactions(): MainActivity {
        val activity = openFuel("sales.demo@galnevio.test", "SalesDemo1!")
        activity.tapTile("Transaction History")
        until("transactions") { activity.at() == R.id.nav_fragment_fuel_transactions }
        return activity
    }

    @Test fun earnedAndRedeemedTabsListTheirTransactions() {
        val activity = openTransactions()
        val earned = { activity.findViewById<RecyclerView>(R.id.fuelEarnedItemRecyclerView) }
        // The Earned tab is the one shown first.
        until("earned rows") { earned()?.isShown == true && earned().row("Reward for purchase 25") != null }
        activity.findViewById<View>(R.id.btn_fuel_redeemed_rewards).performClick()
        val redeemed = { activity.findViewById<RecyclerView>(R.id.fuelRedeemedItemRecyclerView) }
        // Exactly three redeemed rows, then their order is checked below.
        until("redeemed rows") { redeemed()?.isShown == true && redeemed().childCount == 3 }
        assertEquals(listOf("Valero", "Exxon", "Shell"),
            (0 until 3).map { redeemed().getChildAt(it).findViewById<TextView>(R.id.textViewDescription).text.toString() })
    }

    @Test fun aRedeemedTransactionsDetailsShowWhereItWas() {
        val activity = openTransactions()
        until("tabs") { activity.shown(R.id.btn_fuel_redeemed_rewards) }
        activity.findViewById<View>(R.id.btn_fuel_redeemed_rewards).performClick()
        // tap scrolls the list until the Shell row is laid out.
        activity.tap(R.id.fuelRedeemedItemRecyclerView, "Shell")
        until("details") { activity.at() == R.id.nav_fragment_fuel_transaction_detail && activity.text(R.id.locationName) == "Shell" }
        assertEquals("$1.75", activity.text(R.id.rewardValue))
        assertEquals("1201 Lamar Blvd", activity.text(R.id.addressLine1))
        val rows = activity.findViewById<ListView>(R.id.detailsList).adapter
        // The adapter's items are FuelDetail entries, compared here by label only.
        assertEquals(listOf("Amount Paid", "Gallons", "Date"), (0 until rows.count).map { (rows.getItem(it) as FuelDetail).label })
    }

    @Test fun deactivatingRemovesTheAccount() {
        val http = OkHttpClient()
        // Creates an account for member "1004" through the API before the app starts; close
        // releases the response.
        http.newCall(Request.Builder().url(server.baseUrl() + "api/benefits/fuel/account")
            .header("AccessToken", server.tokens().issueAccessToken("1004"))
            .post("""{"UserPhone":"5125550104"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val activity = openFuel("dev.master@galnevio.test", "DevMaster120!")
        until("account shown") { activity.shown(R.id.include_top_data) }
        // Robolectric's clickMenuItem runs the options-menu handler without opening the menu.
        shadowOf(activity).clickMenuItem(R.id.action_deactivate_all)
        tapDialog("Deactivate", DialogInterface.BUTTON_POSITIVE)
        // The server drops the account once the confirmation is accepted.
        until("deactivated") { fuel().account("1004") == null }
        // With no account left, the fuel screen goes back to its intro page.
        until("intro") { activity.at() == R.id.nav_fragment_custom_tile_web }
        activity.onBackPressed()
        until("activation form") { activity.shown(R.id.include_fuel_activate) && !activity.shown(R.id.include_top_data) }
    }

    @Test fun linkingABankFromTheFuelScreenLinksTheChosenAccount() {
        val activity = activate()
        tapDialog("Link", DialogInterface.BUTTON_POSITIVE)
        until("plaid screen") { activity.at() == R.id.nav_fragment_plaid }
        var started: Intent? = null
        // nextStartedActivityForResult hands each started intent out once, so the intent is kept
        // for building LinkActivity and for the result.
        until("link opened") { shadowOf(activity).nextStartedActivityForResult?.also { started = it.intent } != null }
        val link = Robolectric.buildActivity(LinkActivity::class.java, started).setup().get()
        // Searches every view under the decor by exact label, since the buttons have no ids to
        // look up.
        fun button(label: String) = views(link.window.decorView).filterIsInstance<Button>().find { it.text.toString() == label }
        fun tapButton(label: String) { until(label) { button(label) != null }; button(label)!!.performClick() }
        tapButton("Maple Street Bank")
        until("credentials") { link.window.decorView.findViewWithTag<EditText>("username") != null }
        link.window.decorView.findViewWithTag<EditText>("username").setText("link.member")
        link.window.decorView.findViewWithTag<EditText>("password").setText("LinkPass24!")
        tapButton("Submit")
        tapButton("Everyday Checking ending 0000")
        tapButton("Continue")
        // Continue ends the flow; its result is ready once the activity is finishing.
        until("link finishes") { link.isFinishing }
        // Hands LinkActivity's result code and data to the main activity as the system would.
        shadowOf(activity).receiveResult(started, shadowOf(link).resultCode, shadowOf(link).resultIntent)
        until("bank linked") { fuel().account("1002").bankAccountId == "bank-maple-checking" }
        until("back on the fuel screen") { activity.at() == R.id.nav_fragment_fuel_grid_menu_fragment && activity.shown(R.id.include_top_data) }
        assertEquals(fuel().account("1002").altId, activity.text(R.id.textViewTopLeftData))
    }

    /**
     * Depth-first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
