/*
 * Robolectric tests of the merchant list, map, coupon, favorites, savings calculator, referral,
 * problem report and place-visit flows, each against a fresh StubServer started in @Before.
 * Location-dependent tests grant fine location, start the app's location updates, wait for a
 * listener on the shadow LocationManager and only then simulate a GPS fix, so the order inside
 * jordanAt matters. When the app starts another activity, the test takes the intent from
 * Robolectric's record, builds that activity itself and hands results back with receiveResult,
 * since the shadow launches nothing. Assertions check the screen and also the server's stored
 * state, read through memberCall or the server's feature endpoints.
 */
package com.galnevio

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.memberCall
import com.galnevio.AppHost.shownWithText
import com.galnevio.AppHost.tapTile
import com.galnevio.AppHost.until
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.galnevio.features.benefits.merchant.features.discount.redemption.issue.SubmitRedemptionIssueFragment
import com.galnevio.features.benefits.merchant.features.map.MapDisplay
import com.galnevio.features.benefits.merchant.features.notification.display.WebActivity
import com.galnevio.features.main.presentation.MainActivity
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.MerchantsEndpoints
import stubserver.StubServer
import unnamed.PlaceManager

/** The merchant and discount screens, started from MainActivity through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
class MerchantScreensTest {
    private lateinit var server: StubServer
    /**
     * The Robolectric application, used for permissions, system services and the record of started
     * activities.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    /** Jordan (Houston) sees Local Deals and Favorite Deals; the device is where the test puts it. */
    private fun jordanAt(latitude: Double, longitude: Double): MainActivity {
        // Signs in first, then grants location and starts updates; the wait for a registered
        // listener matters because simulateLocation only reaches listeners already registered.
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.geoHelper.startLocationUpdates(true)
        until("location updates") { shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isNotEmpty() }
        deviceAt(latitude, longitude)
        // Matching the latitude alone shows the simulated fix has reached geoHelper.
        until("device location") { activity.geoHelper.latitude == latitude }
        return activity
    }

    private fun deviceAt(latitude: Double, longitude: Double) =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The fix gets a 10 metre accuracy, a wall-clock time and an elapsed-realtime value
            // taken from the same millisecond count, so 1,000 ms becomes 1,000,000,000 ns.
            this.latitude = latitude; this.longitude = longitude; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = TimeUnit.MILLISECONDS.toNanos(time)
        })

    private fun MainActivity.merchantRows(): List<View> {
        // Returns an empty list while the list view is absent so callers can poll before the
        // screen appears; only children with a name view count as merchant rows.
        val list = findViewById<RecyclerView>(R.id.merchantListRecyclerView) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.textViewName) != null }
    }

    private fun View.name() = findViewById<TextView>(R.id.textViewName).text.toString()

    private fun MainActivity.openLocalDeals(): List<View> {
        tapTile("Local Deals")
        // Waits for both the destination and at least one bound row; the rows returned are those
        // laid out at that moment.
        until("merchant list") { at() == R.id.nav_fragment_merchant_list && merchantRows().isNotEmpty() }
        return merchantRows()
    }

    /** Opens the diner's first coupon from the Local Deals list: the app starts DiscountDetailsActivity. */
    private fun openDinerCoupon(): ActivityController<DiscountDetailsActivity> {
        val activity = jordanAt(30.2637, -97.7446)
        val diner = activity.openLocalDeals().first { it.name() == "Congress Avenue Diner" }
        // Tapping the merchant opens its coupons in the row's scrollInt container, which is looked
        // up again on each poll because rows can be rebound.
        diner.performClick()
        val coupons = { activity.merchantRows().first { it.name() == "Congress Avenue Diner" }.findViewById<ViewGroup>(R.id.scrollInt) }
        until("coupons") { coupons().childCount > 0 }
        coupons().getChildAt(0).performClick()
        // The click only records an intent on the shadow application; its target is checked before
        // the coupon activity is built from it under activityContext.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DiscountDetailsActivity::class.java.name, intent.component!!.className)
        return activityContext { Robolectric.buildActivity(DiscountDetailsActivity::class.java, intent).setup() }
    }

    /** The coupon screen reads its display (Activity.getDisplay), which Robolectric gives activities only on request. */
    private fun <T> activityContext(build: () -> T): T {
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property is cleared in finally, so activities built later in the run go without
        // activity contexts even when setup throws.
        try { return build() } finally { System.clearProperty("robolectric.createActivityContexts") }
    }

    /**
     * Authenticated GET as the given member, parsed as a JSON object; a null answer fails the test
     * at the !!.
     */
    private fun memberGet(memberId: String, path: String) = server.memberCall(memberId, "GET", path)!!.asJsonObject

    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun localDealsListTheMerchantsNearestTheDeviceFirst() {
        val activity = jordanAt(30.5083, -97.6789) // Round Rock
        val rows = activity.openLocalDeals()
        // Nearest first: from this fix the pizza merchant comes before the bookstore.
        assertEquals(listOf("Round Rock Pizza", "Lamar Books"), rows.map { it.name() }.take(2)) // the rows that fit the screen
    }

    @Test fun searchingLocalDealsListsTheMatchingMerchants() {
        val activity = jordanAt(30.2637, -97.7446)
        activity.openLocalDeals()
        shadowOf(activity).clickMenuItem(R.id.action_search)
        activity.findViewById<EditText>(R.id.editTextSearchQuery).setText("Lamar")
        activity.findViewById<View>(R.id.buttonSearch).performClick()
        // Only visible rows are compared, since rows that do not match the query can stay in the
        // list hidden.
        until("search results") { activity.merchantRows().filter { it.visibility == View.VISIBLE }.map { it.name() } == listOf("Lamar Books") }
    }

    @Test fun aMerchantPickedOnTheMapOpensInTheList() {
        val activity = jordanAt(30.2637, -97.7446)
        // Coarse location is granted as well before the map opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.openLocalDeals()
        shadowOf(activity).clickMenuItem(R.id.action_map)
        // The map is started for a result, so MapDisplay is built from the recorded request
        // intent.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(MapDisplay::class.java, request).setup()
        val map = screen.get()
        val pin = { map.window.decorView.shownWithText("Lamar Books") }
        until("markers") { pin() != null }
        screen.pause().stop().restart().resume() // left and back: the markers are not added again
        // Runs the main looper's queued work so any markers added again on resume would already be
        // in place before the count.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one view with the merchant's name may remain after the stop and restart.
        assertEquals(1, ArrayList<View>().also { map.window.decorView.findViewsWithText(it, "Lamar Books", View.FIND_VIEWS_WITH_TEXT) }.size)
        pin()!!.performClick()
        // Delivers the map's result code and intent back to MainActivity by hand; the list then
        // opens that merchant with its offers.
        shadowOf(activity).receiveResult(request, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        val offers = { activity.merchantRows().firstOrNull { it.name() == "Lamar Books" }?.findViewById<ViewGroup>(R.id.scrollInt)?.childCount ?: 0 }
        until("the merchant's offers") { offers() > 0 }
    }

    @Test fun aShownCouponRecordsTheAmountSaved() {
        val details = openDinerCoupon()
        val screen = details.get()
        assertEquals("15% off your meal", screen.findViewById<TextView>(R.id.offerMainLine).text.toString())
        // Showing the coupon sets the local instructions text, which is the sign that the
        // redemption was made.
        screen.findViewById<View>(R.id.btnRedeemShow).performClick()
        until("redeemed") { screen.findViewById<TextView>(R.id.txtLocalInstructions).text == "Show this coupon to your server." }
        details.pause().resume() // back from the coupon's web page: the screen asks how much was saved
        // The latest dialog is the amount prompt, whose negative button carries the did-not-use
        // string.
        val prompt = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.did_not_use_it), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // The prompt's EditText is found by walking the dialog's views; IME_ACTION_DONE submits
        // the amount with no button press, and the screen then finishes.
        val amount = prompt.window!!.decorView.findEditText()!!
        amount.setText("4.50")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        until("screen closed") { screen.isFinishing }
        // BigDecimal equality counts scale, so the server's total must read 4.50; 4.5 would not
        // match.
        until("amount saved") { memberGet("1005", "redemptions")["TotalAmountSaved"].asBigDecimal == BigDecimal("4.50") }
    }

    @Test fun favoriteFromLocalDealsShowsInFavoriteDealsUntilUnfavorited() {
        val activity = jordanAt(30.2637, -97.7446)
        // The row is looked up again each time because Local Deals and Favorite Deals bind
        // different row views for the same merchant.
        val favorite = { activity.merchantRows().first { it.name() == "Lamar Books" }.findViewById<TextView>(R.id.btnFav) }
        activity.openLocalDeals()
        favorite().performClick()
        // The button text turning to the unfavorite string marks the favorite as saved.
        until("favorite saved") { favorite().text == app.getString(R.string.unfavorite) }
        activity.back()
        until("home") { activity.at() == R.id.nav_fragment_home }
        activity.tapTile("Favorite Deals")
        until("favorites") { activity.at() == R.id.nav_fragment_merchant_list && activity.merchantRows().any { it.visibility == View.VISIBLE } }
        assertEquals(listOf("Lamar Books"), activity.merchantRows().filter { it.visibility == View.VISIBLE }.map { it.name() })
        favorite().performClick()
        until("unfavorited") { activity.merchantRows().none { it.visibility == View.VISIBLE } }
        // The server must hold no favorites for this member, not just show a hidden row.
        assertEquals(0, server.memberCall("1005", "GET", "merchants?isForFavoriteOnly=true")!!.asJsonArray.size())
    }

    @Test fun savingsCalculatorTotalsTheSavedAmountsAndDeletesThem() {
        // Seeds two savings, 4.50 and 2.25, through the member API; their sum, 6.75, is the total
        // expected on screen.
        for (saved in listOf("4.50", "2.25")) {
            val redemption = server.memberCall("1005", "POST", "discount-offers/9001/redemptions", """{"redemptionMethod":"1"}""")!!.asJsonObject
            server.memberCall("1005", "PATCH", "redemptions/${redemption["redemptionId"].asInt}", """{"AmountSaved":$saved,"ResultType":1}""")
        }
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        until("lifetime savings") { activity.findViewById<View>(R.id.textViewLifetimeSavings).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.textViewLifetimeSavings).performClick()
        val rows = { activity.findViewById<RecyclerView>(R.id.postmanMockSettingsList)?.childCount ?: 0 }
        until("this month's savings") { activity.at() == R.id.nav_fragment_savings_calculator && rows() == 2 }
        // The month view shows 6.75 too because both redemptions were just made and so fall in the
        // current month.
        assertEquals(app.getString(R.string.label_total_saved, "6.75"), activity.text(R.id.resetAll))
        activity.findViewById<View>(R.id.radioLifetime).performClick()
        until("lifetime") { activity.text(R.id.resetAll) == app.getString(R.string.label_total_saved, "6.75") && rows() == 2 }
        // Edit mode is switched on before delete, and the confirm dialog's positive button removes
        // every row, checked on screen and in the server's OfferHistory.
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("deleted") { rows() == 0 && memberGet("1005", "redemptions")["OfferHistory"].asJsonArray.size() == 0 }
    }

    @Test fun referAMerchantSendsTheReferral() {
        val activity = AppHost.signIn("dev.dev@galnevio.test", "DevDev100!")
        activity.tapTile("Refer a Merchant")
        until("referral form") { activity.at() == R.id.nav_fragment_merchant_referral && activity.findViewById<View>(R.id.txtBusinessName) != null }
        activity.findViewById<EditText>(R.id.txtBusinessName).setText("Corner Cafe")
        activity.findViewById<EditText>(R.id.txtCity).setText("Austin")
        activity.findViewById<View>(R.id.btnSubmitReferral).performClick()
        // Submitting the form returns to home.
        until("sent") { activity.at() == R.id.nav_fragment_home }
        val referral = server.feature(MerchantsEndpoints::class.java).referrals().single()
        // The server's only referral must carry the typed business name and city and the signed-in
        // member's id, 1002.
        assertEquals(listOf("Corner Cafe", "Austin", "1002"), listOf("BusinessName", "City", "MemberId").map { referral[it].asString })
    }

    @Test fun hadAProblemReportsTheRedemptionWithItsPhoto() {
        val details = openDinerCoupon()
        details.get().findViewById<View>(R.id.btnRedeemShow).performClick()
        until("redeemed") { details.get().text(R.id.txtLocalInstructions).isNotEmpty() }
        // Reading this intent also takes it off the queue, so the next one read is the report.
        assertEquals(WebActivity::class.java.name, shadowOf(details.get()).nextStartedActivity.component!!.className) // the coupon page
        details.pause().resume()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = shadowOf(details.get()).nextStartedActivity // the app hands the redemption to MainActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, report).setup().get()
        // Waits for both the report destination and its camera button.
        until("report screen") { activity.at() == R.id.nav_fragment_submit_redemption_issue && activity.findViewById<View>(R.id.btnLaunchCamera) != null }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.btnLaunchCamera).performClick()
        // The camera button starts a chooser for a result; its first initial intent is the capture
        // intent carrying the output URI.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        // The fragment is taken from the nav host to read where it expects the photo; the output
        // URI must end in that same file name.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SubmitRedemptionIssueFragment
        val file = File(screen.getStoragePath() + screen.fileName + ".jpg")
        assertEquals(file.name, capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
        // 2,048 bytes in a known pattern are written to that file, and RESULT_OK is then delivered
        // against the chooser request.
        val photo = ByteArray(2048) { it.toByte() } // the camera writes its picture where the app asked
        file.writeBytes(photo)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent())
        activity.findViewById<View>(R.id.btnSubmitProblem).performClick()
        val issues = { server.feature(MerchantsEndpoints::class.java).issues() }
        until("report uploaded") { issues().isNotEmpty() }
        val redemptionId = memberGet("1005", "redemptions")["OfferHistory"].asJsonArray.single().asJsonObject["RedemptionId"].asInt
        // The uploaded issue must name this member's only redemption and carry all 2,048 bytes.
        assertEquals(listOf(redemptionId to photo.size), issues().map { it.redemptionId to it.bytes })
    }

    @Test fun aPlaceVisitNotificationOpensTheMerchantOnMainActivity() {
        val signedIn = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val places = PlaceManager.getInstance() // its seeded places hold the diner's
        // Monitoring is stopped in finally so the shared instance does not keep watching into
        // later tests.
        places.startMonitoring()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            // A fix near a seeded place; the wait below is for the visit notification it should
            // produce.
            deviceAt(30.2643, -97.7442)
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            until("notification") { notifications.allNotifications.isNotEmpty() }
            // The notification's PendingIntent holds the intent it would send; the signed-in
            // activity is finished and a new MainActivity is built from that intent, as a tap
            // would start it.
            val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
            signedIn.finish()
            val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            val coupons = { activity.findViewById<ViewGroup>(R.id.scrollInt)?.childCount ?: 0 }
            // Waits for the merchant notification screen and both of its coupons.
            until("merchant notification") { activity.at() == R.id.nav_fragment_merchant_notification && coupons() == 2 }
            assertEquals("110 Congress Ave", activity.text(R.id.addressLine1))
        } finally { places.stopMonitoring() }
    }

    /**
     * Depth-first search that returns the first EditText at or under this view, or null when there
     * is none.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }
}
