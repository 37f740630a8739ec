package unnamed

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.GalneVio.R
import com.galnevio.App
import com.galnevio.features.main.presentation.MainActivity
import com.gimbal.android.Place
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Place visits become merchant notifications; the location paths the visits rest on. */
@RunWith(RobolectricTestRunner::class)
class PlaceVisitJobsTest {
    private lateinit var server: StubServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val locations = app.getSystemService(LocationManager::class.java)

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @After fun stop() = server.stop()

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /** The location tracker as MainActivity wires it, resolving through the activity. */
    private fun tracker(activity: MainActivity) = LocationTracker(UserSession(app, prefs), app, prefs).apply {
        val request = LocationRequest.create().setInterval(60_000L)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(app)
        settingsClient = LocationServices.getSettingsClient(app)
        locationRequest = request
        locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        locationCallback = object : LocationCallback() {}
        listener = ResolutionStarter(activity)
    }

    @Test fun aVisitNearAMerchantPostsThatMerchantsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val session = (app as App).appLifecycleTracker.configService.session // the app's one session
        var signedIn = false
        val login = LoginRepository(ApiUrls(app), session, app, PostmanRepository(prefs), prefs)
        login.setListener(object : LoginRepository.LoginListener {
            override fun onLoginSuccess(loginResponse: LoginResponse) {
                session.saveValue("EAT", loginResponse.accessToken.orEmpty())
                session.saveValue("ERT", loginResponse.refreshToken.orEmpty())
                session.saveMemberInformation(loginResponse.memberInformation)
                signedIn = true
            }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        login.login(LoginRequest("jordan.avery@example.com", "Avery2024!"))
        until("sign-in") { signedIn }

        val places = PlaceManager.getInstance()
        places.addPlace(Place("diner", "Congress Avenue Diner", MapPlaceAttributes(mapOf("DiscountLocationId" to "201"))), 30.2642, -97.7441, 100)
        places.startMonitoring()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2643; longitude = -97.7442; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = TimeUnit.MILLISECONDS.toNanos(time)
        })

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Congress Avenue Diner", notification.extras.getString(Notification.EXTRA_TITLE))
        val opens = shadowOf(notification.contentIntent).savedIntent.getStringExtra("INTENT_EXTRA_NAVIGATE_DOWN")
        assertEquals(R.id.nav_fragment_merchant_notification, Gson().fromJson(opens, NavigateDownEvent::class.java).destinationId)
        places.stopMonitoring()
    }

    @Test fun withoutPermissionNoUpdatesAreRequestedAndLocationOffAsksForResolution() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val tracker = tracker(activity)
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(locations).locationUpdateListeners.isEmpty())
        assertNull(shadowOf(activity).lastIntentSenderRequest)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(locations).locationUpdateListeners.isNotEmpty())

        shadowOf(locations).setLocationEnabled(false)
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1200, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }

    @Test fun theReceiverRecordsTheProviderChange() {
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true", prefs.getString("GPS_PROVIDER_ENABLED", null))
        assertEquals("false", prefs.getString("NETWORK_ENABLED", null))
        assertNotNull(prefs.getString("LAST_LOCATION_SETTINGS_CHANGE_DATE", null))
    }
}
