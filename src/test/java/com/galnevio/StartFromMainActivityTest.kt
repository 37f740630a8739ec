package com.galnevio

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import com.galnevio.AppHost.until
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The app as it starts from its launcher: signed out it goes to Intro (first time) and Login; signing in reaches Home. */
@RunWith(RobolectricTestRunner::class)
class StartFromMainActivityTest {
    private lateinit var server: StubServer

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    private fun MainActivity.at() = navController.currentDestination?.id

    @Test fun signedOutFirstStartShowsIntroThenLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("intro") { activity.at() == R.id.nav_fragment_intro }
        activity.findViewById<View>(R.id.buttonGetStarted).performClick()
        until("login") { activity.at() == R.id.nav_fragment_login }
    }

    @Test fun signingInReachesHomeWithTheMembersTiles() {
        RuntimeEnvironment.getApplication().getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("shownIntro", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("login") { activity.at() == R.id.nav_fragment_login }
        activity.findViewById<EditText>(R.id.txtUsername).setText("jordan.avery@example.com")
        activity.findViewById<View>(R.id.btnNext).performClick()
        val password = { activity.findViewById<EditText>(R.id.txtPassword) }
        until("password field") { password().visibility == View.VISIBLE && activity.findViewById<View>(R.id.btnNext).visibility == View.VISIBLE }
        password().setText("Avery2024!")
        activity.findViewById<View>(R.id.btnNext).performClick()
        // The device can do biometrics (Robolectric's default), so the screen asks first: decline.
        until("biometrics question") { activity.findViewById<View>(R.id.relativeLayoutPromptEnableBiometrics).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnDoNotEnableBiometricSecurity).performClick()
        until("home") { activity.at() == R.id.nav_fragment_home }
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewGridItems)
        val tiles = { (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.textViewTitle).text.toString() } }
        until("tiles") { tiles().isNotEmpty() }
        assertEquals(listOf("Local Deals", "Favorite Deals"), tiles())
    }
}
