/*
 * Drives the account-linking flow end to end under Robolectric. A host fragment opens it through
 * Plaid.create(...).open, and the test builds the LinkActivity that this launched from the
 * recorded intent. It then clicks and types through the activity's views and feeds the activity's
 * result back to the host, where LinkResultHandler fills success or exit. A StubServer started for
 * each test issues the access token and the link token the flow runs on. The three tests cover a
 * search with a rejected password and a retry that ends in success, a back press at the
 * credentials step, and a token the server refuses.
 */
package com.pelleza.link

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelleza.internal.link.LinkActivity
import com.pelleza.link.configuration.LinkLogLevel
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkExitMetadataStatus
import com.pelleza.link.result.LinkResultHandler
import com.pelleza.link.result.LinkSuccess
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The link flow as PlaidFragment opens it, through LinkActivity, against the stand-in link server. */
@RunWith(RobolectricTestRunner::class)
class LinkFlowTest {
    /**
     * Started in start() and stopped in stop(), so each test runs against a newly started server.
     */
    private lateinit var server: StubServer
    private val http = OkHttpClient()
    /**
     * Issued for member 1001 before each test and sent as the AccessToken header when the test
     * asks for a link token.
     */
    private lateinit var accessToken: String

    /** Stands in for PlaidFragment: opens link and hands the result to a LinkResultHandler. */
    class HostFragment : Fragment() {
        /**
         * Set by the handler's callbacks once the result is delivered. The first two tests also
         * check that the other field stays null.
         */
        var success: LinkSuccess? = null
        var exit: LinkExit? = null
        private val handler = LinkResultHandler(onSuccess = { success = it }, onExit = { exit = it })

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Asserts that the handler accepted the result, so a result it does not recognise
            // fails the test instead of silently leaving both fields null.
            assertTrue(handler.onActivityResult(requestCode, resultCode, data))
        }
    }

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        accessToken = server.tokens().issueAccessToken("1001")
    }

    @After fun stop() = server.stop()

    /**
     * Polls every 20 ms and idles the main looper each time, so posted callbacks and view updates
     * run. If the condition still does not hold after 10_000 ms, it fails with the label.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /**
     * Builds a depth-first list of the view and all its descendants, parent before children. A
     * root with two leaf children gives three views.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Returns the first button in the window whose text equals the label exactly, or null. Unlike
     * shows, it does not check visibility.
     */
    private fun LinkActivity.button(label: String) =
        views(window.decorView).filterIsInstance<Button>().find { it.text.toString() == label }

    /**
     * True when any shown TextView contains the text as a substring. Button is a TextView
     * subclass, so button labels also count.
     */
    private fun LinkActivity.shows(text: String) =
        views(window.decorView).filterIsInstance<TextView>().any { it.isShown && it.text.contains(text) }

    /**
     * Waits for the button to exist before clicking, so a tap can be issued while the next pane is
     * still loading.
     */
    private fun LinkActivity.tap(label: String) {
        until("button $label") { button(label) != null }
        button(label)!!.performClick()
    }

    /**
     * Finds the field by its view tag, not by its label. If the tag is missing, findViewWithTag
     * gives null and setText throws a NullPointerException.
     */
    private fun LinkActivity.type(tag: String, text: String) =
        (window.decorView.findViewWithTag<EditText>(tag)).setText(text)

    /**
     * Requests a link token the way the app does, authenticated with the member's access token. It
     * reads the LinkToken field of the JSON reply, and use closes the response. A null body fails
     * on the !! check.
     */
    private fun linkToken(): String = http.newCall(
        Request.Builder().url(server.baseUrl() + "api/plaid/link-token").header("AccessToken", accessToken).build()
    ).execute().use { JSONObject(it.body!!.string()).getString("LinkToken") }

    /** Opens link from a fragment the way PlaidFragment does; runs [flow] in the link activity and delivers its result. */
    private fun link(token: String, flow: LinkActivity.() -> Unit): HostFragment {
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so the
        // fragment is added before open is called.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "plaid").commitNow()
        // The ERROR log level and the institutionId extra are the same for every test.
        Plaid.create(host.application, LinkTokenConfiguration.Builder().token(token).logLevel(LinkLogLevel.ERROR)
            .extraParams(mapOf("institutionId" to "bank-maple")).build()).open(fragment)
        // Robolectric records the activity started for result instead of launching it, so the test
        // builds LinkActivity itself from the recorded intent.
        val started = shadowOf(host).nextStartedActivityForResult
        val link = Robolectric.buildActivity(LinkActivity::class.java, started.intent).setup().get()
        link.flow()
        // The flow has to end with the activity finishing, whether through Continue, back or a
        // refused token; otherwise until times out.
        until("link finishes") { link.isFinishing }
        // Replays LinkActivity's result code and intent against the recorded request. The
        // fragment's fields are read right after this, so the delivery must reach its
        // onActivityResult.
        shadowOf(host).receiveResult(started.intent, shadowOf(link).resultCode, shadowOf(link).resultIntent)
        return fragment
    }

    @Test fun aSearchAndAWrongPasswordStillLinkTheChosenAccount() {
        val events = mutableListOf<String>()
        // The listener is set before the flow starts, so events from the first pane are collected
        // too. Only event names are kept.
        Plaid.setLinkEventListener { events += it.eventName }
        val token = linkToken()
        val fragment = link(token) {
            // Both institutions are listed before any search; typing then narrows the list.
            until("institutions") { button("Maple Street Bank") != null }
            type(LinkActivity.TAG_SEARCH, "harb")
            // Waits for both the other bank to disappear and the match to appear, so the tap
            // cannot land on the unfiltered list.
            until("search results") { button("Maple Street Bank") == null && button("Harbor Savings") != null }
            tap("Harbor Savings")
            until("credentials") { shows("Enter your Harbor Savings credentials") }
            type("username", "link.member"); type("password", "wrong")
            tap("Submit")
            // The wrong password leads to a retry on the same pane. Both fields are filled again
            // before the second submit.
            until("retry") { shows("incorrect") }
            type("username", "link.member"); type("password", "LinkPass24!")
            tap("Submit")
            tap("High-Yield Savings ending 1111")
            until("success pane") { shows("Success") }
            tap("Continue")
        }
        val success = fragment.success!!
        assertNull(fragment.exit)
        // The public token is expected to be derived from the link token: link-abc gives
        // public-abc. A token without the link- prefix would be kept whole by removePrefix.
        assertEquals("public-" + token.removePrefix("link-"), success.publicToken)
        assertEquals("bank-harbor-savings", success.metadata.accounts[0].id)
        assertEquals("High-Yield Savings", success.metadata.accounts[0].name)
        assertEquals("Harbor Savings", success.metadata.institution?.name)
        // containsAll ignores order and extra events, so only these four names are required.
        assertTrue(events.containsAll(listOf("SELECT_INSTITUTION_VIEW", "SEARCH_INSTITUTION", "SUBMIT_CREDENTIALS", "SELECT_ACCOUNT")))
    }

    @Test fun leavingAtTheCredentialsExitsWithWhereTheUserLeft() {
        val fragment = link(linkToken()) {
            tap("Maple Street Bank")
            until("credentials") { shows("Enter your Maple Street Bank credentials") }
            // Going back at the credentials pane is expected to exit without an error, carrying
            // the pane's status and the chosen institution.
            onBackPressed()
        }
        val exit = fragment.exit!!
        assertNull(fragment.success)
        assertNull(exit.error)
        assertEquals(LinkExitMetadataStatus.REQUIRES_CREDENTIALS, exit.metadata.status)
        assertEquals("bank-maple", exit.metadata.institution?.id)
    }

    @Test fun aRefusedLinkTokenExitsWithAnError() {
        // A token the server refuses has to finish the activity with no interaction at all, so the
        // flow block is empty.
        val exit = link("not-a-link-token") {}.exit!!
        assertEquals(com.pelleza.link.result.LinkErrorCode.SERVER_ERROR, exit.error?.errorCode)
    }
}
