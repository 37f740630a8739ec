package com.galnevio.features.main.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.GalneVio.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import unnamed.DialogFactory
import unnamed.ErrorDialogFragment
import unnamed.InjectingActivity
import unnamed.LocationTracker
import unnamed.NavigateDownEvent
import unnamed.ResolutionStarter
import unnamed.ThemeHelper
import unnamed.UserSession

/**
 * The app's one activity: the toolbar, the bottom navigation and the screens of the navigation
 * graph, which starts at Home. Intents bring it a screen to open (INTENT_EXTRA_NAVIGATE_DOWN), a
 * redemption to report (MEMBER_REDEMPTION_ID) or the server's access message (PA_EXTRA_*). An InjectingActivity
 * (injected before its creation), as the screens it hosts expect.
 */
class MainActivity : InjectingActivity() {

    @Inject lateinit var modelFactory: ViewModelProvider.Factory
    @Inject lateinit var appContext: Context
    @Inject lateinit var geoHelper: LocationTracker
    @Inject lateinit var uiUtil: ThemeHelper
    @Inject lateinit var dialogUtil: DialogFactory
    @Inject lateinit var settings: SharedPreferences
    @Inject lateinit var session: UserSession

    lateinit var navController: NavController

    /** An intent to open once the member reaches Home (signed in). */
    var lastIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
        styleActionBarAndNav()
        trackLocation()
        if (savedInstanceState == null) handleIntent(intent)
    }

    /** Gives the location tracker its clients: fixes every minute, and location settings to check. */
    private fun trackLocation() {
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setInterval(60_000L)
        geoHelper.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        geoHelper.settingsClient = LocationServices.getSettingsClient(this)
        geoHelper.locationRequest = request
        geoHelper.locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        geoHelper.locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let {
                    geoHelper.latitude = it.latitude
                    geoHelper.longitude = it.longitude
                }
            }
        }
        geoHelper.listener = ResolutionStarter(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        intent.getStringExtra("INTENT_EXTRA_NAVIGATE_DOWN")?.let { json ->
            val event: NavigateDownEvent<Any> = Gson().fromJson(json, object : TypeToken<NavigateDownEvent<Any>>() {}.type)
            // A signed-out member signs in first; Home then opens what was asked for.
            if (event.destinationId != R.id.nav_fragment_login && settings.getBoolean("SignedOut", true)) {
                lastIntent = Intent(intent)
            } else {
                navigateDown(event)
            }
        }
        intent.getStringExtra("MEMBER_REDEMPTION_ID")?.let { json ->
            navController.navigate(R.id.nav_fragment_submit_redemption_issue, Bundle().apply {
                putString("title", getString(R.string.had_a_problem))
                putString("dependencies", json)
            })
        }
        handleAlertIntent(intent)
    }

    private fun navigateDown(event: NavigateDownEvent<Any>) {
        try {
            navController.navigate(event.destinationId, event.toBundle())
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Shows the server's access message (see AppLifecycleTracker), if the intent carries one; a
     * null intent uses the one the activity was started with.
     */
    fun handleAlertIntent(intent: Intent?) {
        val alert = intent ?: this.intent ?: return
        val message = alert.getStringExtra("PA_EXTRA_MESSAGE")
        if (message.isNullOrEmpty()) return
        ErrorDialogFragment().apply {
            this.message = message
            title = alert.getStringExtra("PA_EXTRA_ACTION_TITLE")
            buttonLabel = alert.getStringExtra("PA_EXTRA_ACTION_BUTTON_TEXT")
            type = alert.getStringExtra("PA_EXTRA_ACTION_TYPE")
            url = alert.getStringExtra("PA_EXTRA_ACTION_VALUE")
        }.show(supportFragmentManager, "PA_DIALOG")
    }

    /** Colours the toolbar and the bottom navigation with the member's group colour, if any. */
    fun styleActionBarAndNav() {
        val brandColor = session.currentUser.groupInformation?.theme?.brandColorPrimary
        val color = try {
            if (brandColor.isNullOrEmpty()) getColor(R.color.galnevioBlue) else Color.parseColor(brandColor)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            getColor(R.color.galnevioBlue)
        }
        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        (findCachedView(R.id.navigation) as BottomNavigationView).setBackgroundColor(color)
    }

    fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            1200
        )
    }
}
