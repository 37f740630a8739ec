package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.GalneVio.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The rules the screens and services rest on: events, navigation arguments, the session's tokens. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @After fun stop() = server.stop()

    @Test fun anEventIsHandedOutOnce() {
        val event = Event<ErrorType>(DefaultErrorEvent())
        assertTrue(event.getContentIfNotHandled() is DefaultErrorEvent)
        assertNull(event.getContentIfNotHandled())
        assertTrue(event.peekContent() is DefaultErrorEvent)
    }

    @Test fun navigationDependenciesTravelAsJson() {
        val event = NavigateDownEvent("Deals", MerchantListDependencies(OfferSource.ONLINE), R.id.nav_fragment_merchant_list)
        val bundle = event.toBundle()
        assertEquals("Deals", bundle.getString("title"))
        assertEquals(
            MerchantListDependencies(OfferSource.ONLINE),
            Gson().fromJson(bundle.getString("dependencies"), MerchantListDependencies::class.java)
        )
    }

    private fun signIn() {
        var signedIn = false
        val repository = LoginRepository(urls, session, context, postman, prefs)
        repository.setListener(object : LoginRepository.LoginListener {
            override fun onLoginSuccess(loginResponse: LoginResponse) {
                session.saveValue("EAT", loginResponse.accessToken.orEmpty())
                session.saveValue("ERT", loginResponse.refreshToken.orEmpty())
                session.saveMemberInformation(loginResponse.memberInformation)
                signedIn = true
            }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        repository.login(LoginRequest("jordan.avery@example.com", "Avery2024!"))
        val end = System.currentTimeMillis() + 10_000
        while (!signedIn && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(signedIn)
    }

    @Test fun anExpiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        server.tokens().setAccessTokenLifetimeSeconds(0)
        signIn()
        val expired = session.getValue("EAT")
        server.tokens().setAccessTokenLifetimeSeconds(600)
        val badges = BadgesApi(urls, session, context, postman).getRewardsBadges()
        assertTrue(badges is ApiResult.Success)
        assertNotEquals(expired, session.getValue("EAT"))
    }

    @Test fun aRefusedRefreshSignsTheMemberOut() {
        server.tokens().setAccessTokenLifetimeSeconds(0)
        signIn()
        server.tokens().revokeRefreshToken(session.getValue("ERT"))
        val badges = BadgesApi(urls, session, context, postman).getRewardsBadges()
        assertTrue(badges is ApiResult.Failure<*>)
        assertTrue(prefs.getBoolean("SignedOut", false))
        assertEquals("", session.getValue("EAT"))
    }
}
