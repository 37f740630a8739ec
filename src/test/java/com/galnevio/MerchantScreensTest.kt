package com.galnevio

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.AppHost.at
import com.galnevio.AppHost.until
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.galnevio.features.main.presentation.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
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
import stubserver.StubServer

/** The merchant and discount screens (issues 7 and 12), started from MainActivity through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
class MerchantScreensTest {
    private lateinit var server: StubServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    /** Jordan (Houston) sees Local Deals and Favorite Deals; the device is where the test puts it. */
    private fun jordanAt(latitude: Double, longitude: Double): MainActivity {
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.geoHelper.startLocationUpdates(true)
        until("location updates") { shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isNotEmpty() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = TimeUnit.MILLISECONDS.toNanos(time)
        })
        until("device location") { activity.geoHelper.latitude == latitude }
        return activity
    }

    private fun MainActivity.tapTile(title: String) {
        val grid = findViewById<RecyclerView>(R.id.recyclerViewGridItems)
        val tile = { (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textViewTitle).text == title } }
        until("tile $title") { tile() != null }
        tile()!!.performClick()
    }

    private fun MainActivity.merchantRows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.merchantListRecyclerView) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.textViewName) != null }
    }

    private fun View.name() = findViewById<TextView>(R.id.textViewName).text.toString()

    private fun MainActivity.openLocalDeals(): List<View> {
        tapTile("Local Deals")
        until("merchant list") { at() == R.id.nav_fragment_merchant_list && merchantRows().isNotEmpty() }
        return merchantRows()
    }

    /** Opens the diner's first coupon from the Local Deals list: the app starts DiscountDetailsActivity. */
    private fun openDinerCoupon(): ActivityController<DiscountDetailsActivity> {
        val activity = jordanAt(30.2637, -97.7446)
        val diner = activity.openLocalDeals().first { it.name() == "Congress Avenue Diner" }
        diner.performClick()
        val coupons = { activity.merchantRows().first { it.name() == "Congress Avenue Diner" }.findViewById<ViewGroup>(R.id.scrollInt) }
        until("coupons") { coupons().childCount > 0 }
        coupons().getChildAt(0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DiscountDetailsActivity::class.java.name, intent.component!!.className)
        return activityContext { Robolectric.buildActivity(DiscountDetailsActivity::class.java, intent).setup() }
    }

    /** The coupon screen reads its display (Activity.getDisplay), which Robolectric gives activities only on request. */
    private fun <T> activityContext(build: () -> T): T {
        System.setProperty("robolectric.createActivityContexts", "true")
        try { return build() } finally { System.clearProperty("robolectric.createActivityContexts") }
    }

    private fun memberGet(memberId: String, path: String): JsonObject {
        val connection = URL("${server.baseUrl()}api/members/$memberId/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("AccessToken", server.tokens().issueAccessToken(memberId))
        return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    @org.junit.Ignore @Test fun localDealsListTheMerchantsNearestTheDeviceFirst() {
        val activity = jordanAt(30.5083, -97.6789) // Round Rock
        val rows = activity.openLocalDeals()
        assertEquals(listOf("Round Rock Pizza", "Lamar Books", "Congress Avenue Diner", "Zilker Fuel Stop").take(rows.size), rows.map { it.name() })
    }

    @Test fun aShownCouponRecordsTheAmountSaved() {
        val details = openDinerCoupon()
        val screen = details.get()
        assertEquals("15% off your meal", screen.findViewById<TextView>(R.id.offerMainLine).text.toString())
        screen.findViewById<View>(R.id.btnRedeemShow).performClick()
        until("redeemed") { screen.findViewById<TextView>(R.id.txtLocalInstructions).text == "Show this coupon to your server." }
        details.pause().resume() // back from the coupon's web page: the screen asks how much was saved
        val amount = ShadowDialog.getLatestDialog().window!!.decorView.findEditText()
        amount.setText("4.50")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        until("screen closed") { screen.isFinishing }
        until("amount saved") { memberGet("1005", "redemptions")["TotalAmountSaved"].asBigDecimal == BigDecimal("4.50") }
    }

    private fun View.findEditText(): EditText = if (this is EditText) this else
        (0 until (this as ViewGroup).childCount).mapNotNull { runCatching { getChildAt(it).findEditText() }.getOrNull() }.first()
}
