/*
 * Checks under Robolectric how LocationTracker reacts to missing permission and to location being
 * switched off. It also checks that a provider-change broadcast is written into the BazPrefs
 * preferences. tracker() wires the tracker with the Google Play services location clients and a
 * ResolutionStarter on a MainActivity that is built but not run through its lifecycle. Each check
 * idles the main looper before reading the shadows of LocationManager and the activity.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.galnevio.features.main.presentation.MainActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location paths that place visits and the merchant list rest on. */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val locations = app.getSystemService(LocationManager::class.java)

    /** The location tracker as MainActivity wires it, resolving through the activity. */
    private fun tracker(activity: MainActivity) = LocationTracker(UserSession(app, prefs), app, prefs).apply {
        // The interval is one minute (60_000 ms). The same request goes into the settings check,
        // so the two agree.
        val request = LocationRequest.create().setInterval(60_000L)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(app)
        settingsClient = LocationServices.getSettingsClient(app)
        locationRequest = request
        locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        // The callback is empty because the test reads the registered listeners from the
        // LocationManager shadow instead of any fixes delivered.
        locationCallback = object : LocationCallback() {}
        listener = ResolutionStarter(activity)
    }

    @Test fun withoutPermissionNoUpdatesAreRequestedAndLocationOffAsksForResolution() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val tracker = tracker(activity)
        // With no permission granted yet, the test expects neither a registered listener nor a
        // resolution request.
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(locations).locationUpdateListeners.isEmpty())
        assertNull(shadowOf(activity).lastIntentSenderRequest)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(locations).locationUpdateListeners.isNotEmpty())

        // Once permission is granted and location is off, the tracker is expected to start a
        // resolution through the activity with request code 1200.
        shadowOf(locations).setLocationEnabled(false)
        tracker.startLocationUpdates(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1200, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }

    @Test fun theReceiverRecordsTheProviderChange() {
        // Only the network provider is switched off; GPS keeps its default, which the test expects
        // to read as enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // The test registers no receiver itself, so a receiver registered by the app has to store
        // both values as the strings "true" and "false".
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true", prefs.getString("GPS_PROVIDER_ENABLED", null))
        assertEquals("false", prefs.getString("NETWORK_ENABLED", null))
        // Only the presence of the change date is checked, not its value.
        assertNotNull(prefs.getString("LAST_LOCATION_SETTINGS_CHANGE_DATE", null))
    }
}
