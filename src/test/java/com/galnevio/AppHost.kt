package com.galnevio

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.GridAdapter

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

    /** The first shown view in this one whose text holds [text]. */
    fun View.shownWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /** Starts the app from MainActivity signed out (intro seen) and waits for the Login screen. */
    fun atLogin(): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("shownIntro", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("login") { activity.at() == R.id.nav_fragment_login }
        return activity
    }

    /** On the Login screen: e-mail, then the password (with remember me if asked), then declines biometrics. */
    fun MainActivity.enterCredentials(email: String, password: String, rememberMe: Boolean = false) {
        findViewById<EditText>(R.id.txtUsername).setText(email)
        findViewById<View>(R.id.btnNext).performClick()
        val passwordField = { findViewById<EditText>(R.id.txtPassword) }
        until("password field") { passwordField().visibility == View.VISIBLE && findViewById<View>(R.id.btnNext).visibility == View.VISIBLE }
        if (rememberMe) findViewById<SwitchCompat>(R.id.switchRememberMe).isChecked = true
        passwordField().setText(password)
        findViewById<View>(R.id.btnNext).performClick()
        // The device can do biometrics (Robolectric's default), so the screen asks first: decline.
        until("biometrics question") { findViewById<View>(R.id.relativeLayoutPromptEnableBiometrics).visibility == View.VISIBLE }
        findViewById<View>(R.id.btnDoNotEnableBiometricSecurity).performClick()
    }

    /** Starts the app from MainActivity and signs in through the Login screen, up to Home. */
    fun signIn(email: String, password: String): MainActivity {
        val activity = atLogin()
        activity.enterCredentials(email, password)
        until("home") { activity.at() == R.id.nav_fragment_home }
        return activity
    }

    /** Taps the tile with this title in the grid of the screen now shown (Home's or a sub-menu's), scrolling to it. */
    fun MainActivity.tapTile(title: String) {
        // The screen left behind may still be on its way out: the grid is looked up in the current one.
        val grid = { supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.view
            ?.findViewById<RecyclerView>(R.id.recyclerViewGridItems) }
        val position = { (grid()?.adapter as GridAdapter?)?.gridItems?.indexOfFirst { it.title == title } ?: -1 }
        until("tile $title") { position() >= 0 }
        grid()!!.scrollToPosition(position())
        val tile = { grid()!!.findViewHolderForAdapterPosition(position())?.itemView }
        until("tile $title shown") { tile() != null }
        tile()!!.performClick()
    }

    /** A call to the stand-in server's API as the member (what the server holds, or seed data through its own API). */
    fun StubServer.memberCall(memberId: String, method: String, path: String, body: String? = null): JsonElement? {
        val request = Request.Builder().url("${baseUrl()}api/members/$memberId/$path")
            .header("AccessToken", tokens().issueAccessToken(memberId))
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { response ->
            response.body!!.string().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        }
    }
}
