/*
 * Drives MainActivity and the upgrade activities under Robolectric against a StubServer that is
 * started before each test and stopped after it. Each test works the screens the way a member
 * would: it types into fields, taps views and picks menu items. It waits with until for
 * asynchronous server answers, then checks both what the screen shows and what the stub server
 * recorded. Robolectric only records the activities the app starts, so each test takes the intent
 * off the shadow's queue and builds that activity itself.
 */
package com.galnevio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.enterCredentials
import com.galnevio.AppHost.tapTile
import com.galnevio.AppHost.until
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity
import com.galnevio.features.account.upgrade.presentation.UpgradeComplianceActivity
import com.galnevio.features.account.upgrade.presentation.UpgradeCompletedActivity
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity
import com.galnevio.features.main.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.widget.Toolbar
import stubserver.AccountsEndpoints
import stubserver.StubServer

/** The sign-in and account screens and badges, upgrade and dev screens, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: StubServer

    /**
     * A fresh server per test, so a member created or changed in one test (the activation, the new
     * password, the upgrade) doesn't carry into another.
     */
    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * performClick returns false when no listener is set, so a tap on a view nothing handles fails
     * with the view's resource name instead of passing silently.
     */
    private fun Activity.tap(id: Int) = check(findViewById<View>(id).performClick()) { "nothing listens to ${resources.getResourceEntryName(id)}" }
    /**
     * The safe call makes a view missing from the current layout count as not shown rather than
     * throw.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    /** The activity the app asked to start, built as Android would. */
    private fun <T : Activity> Activity.started(cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each started activity is taken
        // once. A null intent fails the class-name check.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits until the screen is the destination and its view is in place (the fragment comes after the destination). */
    private fun MainActivity.reach(destination: Int, view: Int) = until("${resources.getResourceEntryName(destination)}") {
        at() == destination && findViewById<View>(view) != null
    }

    /** Taps an item of the toolbar's menu, as a member does through the overflow. */
    private fun MainActivity.menu(item: Int) =
        check(findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)) { "no menu item ${resources.getResourceEntryName(item)}" }

    /**
     * Reads the message of the most recent dialog, such as the list of missing fields in the
     * upgrade test.
     */
    private fun latestDialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test fun unknownEmailWithRegistrationCodeWalksActivationAndCreatesTheMember() {
        val activity = AppHost.atLogin()
        // An email the server doesn't know leads to the activation-code field instead of a
        // password, which is what the next wait looks for.
        activity.type(R.id.txtUsername, "new.member@example.com"); activity.tap(R.id.btnNext)
        until("code field") { activity.shown(R.id.editTextActivationCode) && activity.shown(R.id.btnNext) }
        activity.type(R.id.editTextActivationCode, "CUSTOMER2024"); activity.tap(R.id.btnNext)
        activity.reach(R.id.nav_fragment_activation_personal_info, R.id.txtFirstName)
        activity.type(R.id.txtFirstName, "New"); activity.type(R.id.txtLastName, "Member")
        activity.type(R.id.txtNewPassword, "Secret1!"); activity.type(R.id.txtConfirmPassword, "Secret1!")
        activity.tap(R.id.buttonContinue)
        activity.reach(R.id.nav_fragment_activation_zip, R.id.naTxtZip)
        activity.type(R.id.naTxtZip, "78701"); activity.tap(R.id.naZipNext)
        activity.reach(R.id.nav_fragment_activation_phone, R.id.naTxtPhone)
        // Back from the phone step stays on the zip step: its answer isn't handled a second time.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.reach(R.id.nav_fragment_activation_zip, R.id.naZipNext)
        activity.tap(R.id.naZipNext)
        activity.reach(R.id.nav_fragment_activation_phone, R.id.naTxtPhone)
        activity.type(R.id.naTxtPhone, "5125550199"); activity.tap(R.id.btnGetStarted)
        // The flow ends back at login rather than signed in, so the stored values are read from
        // the server, not from the screen.
        until("back at login") { activity.at() == R.id.nav_fragment_login }
        val member = server.members().byEmail("new.member@example.com")
        // The password comes from the personal-info step. The zip, though answered twice, must be
        // stored as the single value 78701.
        assertEquals(listOf("Secret1!", "78701", "5125550199"), listOf(member.password, member.address.zipCode, member.phoneNumber))
    }

    @Test fun forgotPasswordSendsTheLink() {
        val activity = AppHost.atLogin()
        activity.type(R.id.txtUsername, "jordan.avery@example.com"); activity.tap(R.id.btnResetPassword)
        activity.reach(R.id.nav_fragment_forgot_password, R.id.editTextEmail)
        // The username typed on login carries over into the forgot-password email field.
        assertEquals("jordan.avery@example.com", activity.findViewById<EditText>(R.id.editTextEmail).text.toString())
        activity.tap(R.id.btn_submit_forgot_password)
        until("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog only says the request went through. This checks the server recorded exactly
        // one reset link, for that email.
        assertEquals(listOf("jordan.avery@example.com"), server.feature(AccountsEndpoints::class.java).resetLinks().map { it.email })
    }

    @Test fun forcedPasswordChangeStoresTheNewPassword() {
        val activity = AppHost.atLogin()
        // Remember me keeps the password (EPW) that the forced change sends as the old one; without it or
        // biometrics, login forgets it and the server refuses the change.
        activity.enterCredentials("casey.morgan@example.com", "TempPass2024!", rememberMe = true)
        until("change password") { activity.at() == R.id.nav_fragment_change_password && activity.shown(R.id.btnPositive) }
        activity.type(R.id.txtNewPass, "Changed1!"); activity.type(R.id.txtConfirmNewPass, "Changed1!")
        activity.tap(R.id.btnPositive)
        // Back at Login, remember me signs in again with the password just set.
        until("home") { activity.at() == R.id.nav_fragment_home }
        assertEquals("Changed1!", server.members().byEmail("casey.morgan@example.com").password)
    }

    @Test fun signOutFromTheHomeMenuForgetsTheMemberAndStartsOver() {
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        // Read before signing out, because sign-out removes ERT from preferences. Afterwards the
        // server must no longer map this token to a member, which shows the logout call reached
        // it.
        val refreshToken = activity.session.getValue("ERT")
        activity.menu(R.id.action_sign_out)
        // UserSession starts the launch intent from the application context, so the restart is
        // queued on the application's shadow, not the activity's.
        until("restart") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Sign-out replaces the current user with an empty MemberInformation, whose memberId is
        // null.
        assertEquals(null, activity.session.currentUser.memberId)
        assertEquals(null, server.tokens().memberOfRefreshToken(refreshToken))
        // Built from the restart intent itself, this new MainActivity must land on login because
        // the session no longer holds a member.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        until("login") { again.at() == R.id.nav_fragment_login }
    }

    @Test fun badgesScreenListsEarnedAndAvailableBadges() {
        val activity = AppHost.signIn("sales.demo@galnevio.test", "SalesDemo1!")
        // The badge count shows only once the home data has loaded. Tapping it opens the badges
        // screen.
        until("badge count") { activity.shown(R.id.textViewTotalBadges) }
        activity.tap(R.id.textViewTotalBadges)
        activity.reach(R.id.nav_fragment_rewards_badges, R.id.badgeList)
        val list = activity.findViewById<ListView>(R.id.badgeList)
        until("list") { list.adapter != null && activity.shown(R.id.badgeList) }
        // Rows are either section headers (headerText) or badges (headline). Building each row
        // with no recycled view reads both kinds in adapter order.
        val rows = (0 until list.adapter.count).map { i ->
            list.adapter.getView(i, null, list).let { (it.findViewById<TextView>(R.id.headerText) ?: it.findViewById(R.id.headline)).text.toString() }
        }
        // Each header comes first, followed by its badges, as the stub server holds them for this
        // account.
        assertEquals(listOf("Earned", "First Savings", "Fuel Saver", "Available", "Local Explorer", "Big Saver"), rows)
    }

    @Test fun sampleMemberUpgradesToPremiumThroughTheUpgradeScreens() {
        val activity = AppHost.signIn("dev.release@galnevio.test", "DevRelease110!")
        activity.tapTile("Upgrade to Premium")
        until("started") { shadowOf(activity).peekNextStartedActivity() != null }
        val offer = activity.started(UpgradeActivity::class.java)
        // Continue turns visible only when the CMS reply arrives, so waiting on it waits for that
        // reply.
        until("offer") { offer.shown(R.id.upgradeContinueBtn) }
        offer.tap(R.id.upgradeContinueBtn)
        val compliance = offer.started(UpgradeComplianceActivity::class.java)
        val web = compliance.findViewById<WebView>(R.id.complianceWebView)
        until("compliance") { web.visibility == View.VISIBLE }
        // Stands in for agreeing on the compliance page: the agree address goes straight to the
        // web view client, and that alone must start the details screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://members.example/complianceAgree")
        val details = compliance.started(UpgradeDetailsActivity::class.java)
        // Continue is enabled only once the form configuration has arrived.
        until("form") { details.findViewById<View>(R.id.upgradeContinueBtn).isEnabled }
        assertEquals("Confirm your details", details.findViewById<TextView>(R.id.firstHeading).text.toString())
        // The first tap has the required fields empty. The dialog lists the missing ones, here the
        // social and account fields, which this configuration enables.
        details.tap(R.id.upgradeContinueBtn)
        assertEquals("Social #, Account #", latestDialogText().trim())
        // Filling exactly those two lets the second tap go through to the completed screen.
        details.type(R.id.socialField, "1234"); details.type(R.id.accountField, "555")
        details.tap(R.id.upgradeContinueBtn)
        until("completed") { shadowOf(details).peekNextStartedActivity() != null }
        val done = details.started(UpgradeCompletedActivity::class.java)
        done.tap(R.id.doneBtn)
        // Checked after Done: both the server's record and the local session must hold type 2.
        assertEquals(2, server.members().byId("1003").memberType)
        assertEquals(2, done.session.currentUser.memberType)
    }

    @Test fun devScreensStayShutInThisBuild() {
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        // None of these menu items may move the app off the home destination.
        for (item in listOf(R.id.action_view_dev_info, R.id.action_view_postman_mocks, R.id.action_view_badges_frag_2)) {
            activity.menu(item)
            // Idling runs any navigation the tap posted, so a screen that would open late is still
            // caught.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(R.id.nav_fragment_home, activity.at())
        }
    }
}
