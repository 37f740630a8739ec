/*
 * Robolectric tests that sign a member in against a fresh StubServer, drive MainActivity's home
 * screen by tapping tiles or toolbar items, and check where navigation lands and what the server
 * stores. Each test gets its own server from AppHost.start in the @Before and stops it in the
 * @After, so seeded data and anything a test posts do not carry over. Helpers reach into the
 * nested navigation fragment for views on the current screen, and the tests poll with until
 * because loading and navigation finish asynchronously. Several tests call a WebView's client
 * directly with special URLs to trigger the app's link handling, then read Robolectric's shadow
 * records of page loads and started activities.
 */
package com.galnevio

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.memberCall
import com.galnevio.AppHost.tapTile
import com.galnevio.AppHost.until
import com.galnevio.features.main.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.HomeEndpoints
import stubserver.StubServer
import unnamed.ProviderAdapter2

/** The home screens from MainActivity: tiles, sub-menus, benefit pages, providers, settings, savings. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private lateinit var server: StubServer

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    /** Package 10's full grid. */
    private fun signInDana() = AppHost.signIn("dev.dev@galnevio.test", "DevDev100!")

    /**
     * Collects that TextView's text from each child currently laid out and skips rows without it;
     * a RecyclerView only holds children for rows in range, so this sees the rows on screen, not
     * the whole adapter.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** A view of the screen now shown (the screen left behind may still be on its way out). */
    private fun <T : View> MainActivity.find(id: Int): T? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.view?.findViewById(id)

    /** Picks an item of the toolbar's menu, as a user does. */
    private fun MainActivity.pick(item: Int) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // The menu is filled in after the screen settles, so the item is waited for before
        // performIdentifierAction runs it with no flags.
        until("menu item") { menu.findItem(item) != null }
        menu.performIdentifierAction(item, 0)
    }

    /**
     * Opens the Health sub-menu and then the pharmacy benefit inside it, so every test that uses
     * this lands on the same benefit page.
     */
    private fun MainActivity.openPharmacyPage(): WebView {
        tapTile("Health")
        until("grid menu") { at() == R.id.nav_fragment_grid_menu }
        return openBenefitPage("Pharmacy Savings")
    }

    /**
     * Waits for two things in order: the destination switching to the benefit web fragment, then
     * its WebView turning visible; the final !! relies on the second wait having found the view.
     */
    private fun MainActivity.openBenefitPage(tile: String): WebView {
        tapTile(tile)
        until("benefit page") { at() == R.id.nav_fragment_benefit_web }
        until("page shown") { find<WebView>(R.id.webView1)?.visibility == View.VISIBLE }
        return find(R.id.webView1)!!
    }

    @Test fun aNavigationTileOpensItsSubMenuGrid() {
        val activity = signInDana()
        activity.tapTile("Health")
        until("grid menu") { activity.at() == R.id.nav_fragment_grid_menu }
        // Waits for exactly three titles because the grid can first appear with fewer children
        // before layout; the same helper then gives the order the assertion checks.
        until("sub-menu tiles") { activity.find<RecyclerView>(R.id.recyclerViewGridItems)?.let { texts(it, R.id.textViewTitle).size } == 3 }
        val grid = activity.find<RecyclerView>(R.id.recyclerViewGridItems)!!
        assertEquals(listOf("Pharmacy Savings", "Eye Care Savings", "Health Savings Card"), texts(grid, R.id.textViewTitle))
    }

    @Test fun aRestrictedMembersGatedTileOffersTheUpgradeInstead() {
        // A second account whose package gates Car Rental: the tap shows an alert instead of
        // navigating, so the destination must still be home.
        val activity = AppHost.signIn("dev.release@galnevio.test", "DevRelease110!")
        activity.tapTile("Car Rental")
        until("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.sampleMemTitle), shadowOf(dialog).title)
        assertEquals(R.id.nav_fragment_home, activity.at())
    }

    /**
     * Seeds a saving through the member API before sign-in: POST creates a redemption, and the
     * PATCH, using the id from the POST's answer, records 4.50 as saved.
     */
    @Test fun homeShowsTheLifetimeSavings() {
        // Dana saved $4.50 with a coupon before this visit.
        val redemption = server.memberCall("1002", "POST", "discount-offers/9001/redemptions", """{"redemptionMethod":"1"}""")!!.asJsonObject
        server.memberCall("1002", "PATCH", "redemptions/${redemption["redemptionId"].asInt}", """{"AmountSaved":4.50,"ResultType":1}""")

        val activity = signInDana()
        val savings = activity.findViewById<TextView>(R.id.textViewLifetimeSavings)
        // Home shows the total formatted as dollars, so 4.50 must appear exactly as $4.50.
        until("savings") { savings.text.toString() == "$4.50" }
    }

    @Test fun appSettingsSavesTheNotificationPreferenceWithTheMember() {
        val activity = signInDana()
        activity.pick(R.id.action_app_settings)
        until("settings") { activity.at() == R.id.nav_fragment_app_settings }
        val label = activity.getString(R.string.label_receive_only_favorite_merchant_offers)
        // Scrolls to the last item first because the switch sits at the end and only rows in range
        // have views; returns null until the switch with this label is bound.
        fun favs() = activity.find<RecyclerView>(R.id.appSettingsItems)?.let { list ->
            list.scrollToPosition(list.adapter!!.itemCount - 1) // the last switch
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<SwitchCompat>(R.id.switchSetting) }.firstOrNull { it.text == label }
        }
        until("favorites switch") { favs() != null }
        favs()!!.performClick()
        // Reads the member's stored property straight from the server's member store, so the check
        // covers the whole save round trip and expects the value favs.
        val saved = { server.members().byId("1002").notificationProperties.firstOrNull { it.propertyAlias == "NotificationPreference" }?.propertyData }
        until("saved on the server") { saved() == "favs" }
    }

    @Test fun aBenefitTileShowsItsCmsPage() {
        val web = signInDana().openPharmacyPage()
        // The CMS page is loaded as data with a base URL rather than by address, so the HTML is in
        // the shadow's last loadDataWithBaseURL; the HTML also serves as the failure message.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<h2>Pharmacy Savings</h2>"))
    }

    @Test fun aWebLinkTileOpensItsPageInTheApp() {
        val activity = signInDana()
        activity.tapTile("Member Site")
        until("web page") { activity.at() == R.id.nav_fragment_web }
        // This screen loads its page by address, so the wait is on lastLoadedUrl rather than on
        // visibility.
        until("page loaded") { activity.find<WebView>(R.id.webView1)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://members.galnevio.example/home", shadowOf(activity.find<WebView>(R.id.webView1)).lastLoadedUrl)
    }

    /** The member the server issued a sign-on token to, for which benefit. */
    private fun signOn(token: String?) = server.feature(HomeEndpoints::class.java).signOns()[token]!!.let { listOf(it.memberId, it.benefit) }

    @Test fun identityMonitoringsSignInOpensItsOneTimePageInTheBrowser() {
        val activity = signInDana()
        val web = activity.openBenefitPage("Identity Monitoring")
        // Calls the page's WebViewClient as if the page had followed this link; the app answers by
        // starting an outside browser rather than loading it.
        web.webViewClient.shouldOverrideUrlLoading(web, "https://experianCMSLogin")
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first one seen is
        // kept in opened instead of being read again.
        until("browser") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The token in the browser URL's query must map, in the server's record of issued
        // sign-ons, to this member and this benefit.
        assertEquals(listOf("1002", "identity-monitoring"), signOn(opened!!.data!!.getQueryParameter("token")))
    }

    @Test fun loanPaymentsSignInPostsItsOneTimeTokenInTheApp() {
        val activity = signInDana()
        val web = activity.openBenefitPage("Loan Payment")
        web.webViewClient.shouldOverrideUrlLoading(web, "https://payigycmslogin")
        val page = { activity.find<WebView>(R.id.webView1)?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        until("sign-on page") { activity.at() == R.id.nav_fragment_payigy_web && page() != null }
        assertEquals(server.baseUrl() + "sso/loan-payment", page()!!.baseUrl)
        // Takes the first quoted value attribute from the form's HTML, which holds the token; it
        // must have been issued for this member and benefit.
        val token = Regex("value=\"([^\"]+)\"").find(page()!!.data)!!.groupValues[1]
        assertEquals(listOf("1002", "loan-payment"), signOn(token))
        // The inline form's page finishes, then the answer to the form it posts: only that shows.
        val sso = activity.find<WebView>(R.id.webView1)!!
        // The shadow WebView fires no page callbacks itself, so onPageFinished is called by hand:
        // once keeps the view GONE, a second call turns it VISIBLE.
        shadowOf(sso).webViewClient.onPageFinished(sso, page()!!.baseUrl)
        assertEquals(View.GONE, sso.visibility)
        shadowOf(sso).webViewClient.onPageFinished(sso, page()!!.baseUrl)
        until("answer shown") { sso.visibility == View.VISIBLE }
    }

    @Test fun theHotelsTileOpensTheHotelSearch() {
        val activity = signInDana()
        activity.tapTile("Hotels")
        // The search URL carries the device's coordinates after this fixed prefix, so only the
        // prefix is asserted.
        until("hotels page") { activity.at() == R.id.nav_fragment_hotels_web && activity.find<WebView>(R.id.webView1)?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(activity.find<WebView>(R.id.webView1)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://hotels.example/search?affiliate=galnevio&lat="))
        // With no page to go back to, back leaves the search.
        activity.onBackPressedDispatcher.onBackPressed()
        until("home") { activity.at() == R.id.nav_fragment_home }
    }

    @Test fun thePagesProviderLinkListsPharmaciesNearestFirst() {
        val activity = signInDana()
        // The coordinates are set directly on geoHelper rather than through a simulated fix; the
        // provider list is ordered by distance from them.
        activity.geoHelper.latitude = 30.5083; activity.geoHelper.longitude = -97.6789 // the device is in Round Rock
        val web = activity.openPharmacyPage()
        web.webViewClient.shouldOverrideUrlLoading(web, "https://providerSearch")
        until("provider list") { activity.at() == R.id.nav_fragment_health_provider_list }
        // The rows the list holds (the screen has room for the first few).
        val rows = { (activity.find<RecyclerView>(R.id.providerListRecyclerView)?.adapter as ProviderAdapter2?)?.currentList?.map { it.name } }
        // Reads the adapter's currentList, which holds every row rather than only those laid out,
        // and waits until all four are there.
        until("providers") { rows()?.size == 4 }
        assertEquals(listOf("Round Rock Rx", "Lamar Drug", "Congress Pharmacy", "Houston Health Pharmacy"), rows())
    }
}
