package com.galnevio

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What a device does before the app runs, for tests and the driver: the stand-in server, the manifest's providers. */
object AppHost {
    fun start(): StubServer {
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        // Android creates the manifest's providers before the app starts (Picasso takes its context there);
        // Robolectric creates them on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        return server
    }

    /** Runs the main looper (where server answers arrive) until the condition holds. */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    fun MainActivity.at() = navController.currentDestination?.id

    /** Starts the app from MainActivity and signs in through the Login screen (intro seen, biometrics declined). */
    fun signIn(email: String, password: String): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("shownIntro", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("login") { activity.at() == R.id.nav_fragment_login }
        activity.findViewById<EditText>(R.id.txtUsername).setText(email)
        activity.findViewById<View>(R.id.btnNext).performClick()
        val passwordField = { activity.findViewById<EditText>(R.id.txtPassword) }
        until("password field") { passwordField().visibility == View.VISIBLE && activity.findViewById<View>(R.id.btnNext).visibility == View.VISIBLE }
        passwordField().setText(password)
        activity.findViewById<View>(R.id.btnNext).performClick()
        // The device can do biometrics (Robolectric's default), so the screen asks first: decline.
        until("biometrics question") { activity.findViewById<View>(R.id.relativeLayoutPromptEnableBiometrics).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnDoNotEnableBiometricSecurity).performClick()
        until("home") { activity.at() == R.id.nav_fragment_home }
        return activity
    }
}
