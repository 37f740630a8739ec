/*
 * Tests the cold start from MainActivity against a fresh StubServer: signed out, it shows intro
 * and then login, and signing in through AppHost shows the member's home tiles.
 */
package com.galnevio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import com.galnevio.AppHost.at
import com.galnevio.AppHost.until
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The app as it starts from its launcher: signed out it goes to Intro (first time) and Login; signing in reaches Home. */
@RunWith(RobolectricTestRunner::class)
class StartFromMainActivityTest {
    private lateinit var server: StubServer

    @Before fun start() { server = AppHost.start() }
    @After fun stop() = server.stop()

    @Test fun signedOutFirstStartShowsIntroThenLogin() {
        // Built with no intent and no sign-in, as the launcher would start it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("intro") { activity.at() == R.id.nav_fragment_intro }
        activity.findViewById<View>(R.id.buttonGetStarted).performClick()
        until("login") { activity.at() == R.id.nav_fragment_login }
    }

    @Test fun signingInReachesHomeWithTheMembersTiles() {
        val activity = AppHost.signIn("jordan.avery@example.com", "Avery2024!")
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewGridItems)
        // Reads each laid-out tile title; exactly these two tiles are expected for this member.
        val tiles = { (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.textViewTitle).text.toString() } }
        until("tiles") { tiles().isNotEmpty() }
        assertEquals(listOf("Local Deals", "Favorite Deals"), tiles())
    }
}
