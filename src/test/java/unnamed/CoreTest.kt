/*
 * Tests rules of the app that no screen reaches, against a StubServer started for each test. View
 * models, repositories and services are built directly on the Robolectric application, its
 * BazPrefs preferences and one UserSession. Results arrive on the main looper, so each test starts
 * a call and then idles the looper in until. signIn and signInAs put the session into a signed-in
 * state in two ways: signIn goes through the login view model, and signInAs writes the token and
 * the member directly. The bill-stage test makes no server call and only parses and flattens JSON.
 */
package unnamed

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.FuelEndpoints
import stubserver.StubServer

/**
 * The rules the screens and services rest on that no screen test reaches: events, the session's tokens, sign-in and
 * upgrade refusals, the dev gate, the sample member's coupon limit, unlinking the bank on deactivation, bill stages.
 */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same SharedPreferences object is handed to the session, the mock repository and the
     * services, so a flag one of them writes is seen by the others.
     */
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    /**
     * JUnit creates a new test instance for each test, so these fields are rebuilt every time.
     */
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        SecureStore.init(context)
        // apply updates the in-memory preferences at once, so the flags hold before any code under
        // test reads them.
        prefs.edit().putBoolean("shownIntro", true).putBoolean("USE_BIOMETRIC_SECURITY_PREF", false).apply()
    }

    @After fun stop() = server.stop()

    /** Runs the main looper until the condition holds (callbacks arrive there). */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /**
     * Each call gives a fresh view model with its own repository and member check. All of them
     * share the session, the preferences and the mock repository above.
     */
    private fun loginViewModel() = LoginViewModel(session, LoginRepository(urls, session, context, postman, prefs),
        MemberExistenceModel(urls, session, context, postman), RegistrationApiClient(urls, session, context, postman), prefs)

    /**
     * Mirrors the login screen. It sets the name, asks whether the member exists, and waits until
     * the state leaves CheckingIfMemberExists. The password is submitted only if the state is then
     * EnterPassword; for any other state nothing is submitted.
     */
    private fun LoginViewModel.signIn(email: String, password: String) {
        onUserNameChanged(email)
        memberExistenceService.doesMemberExist(MemberExistenceRequest(email))
        until("member check") { loginState.value != LoginViewModel.Companion.LoginState.CheckingIfMemberExists }
        if (loginState.value == LoginViewModel.Companion.LoginState.EnterPassword) submitPassword(password, 0)
    }

    /**
     * peekContent reads the event without marking it handled, so repeated polling in until keeps
     * seeing the same event.
     */
    private fun LoginViewModel.lastEvent(): ErrorType? = navigationEvents.value?.peekContent()

    /** Signs the member in the way login leaves the session: its access token and its information. */
    private fun signInAs(memberId: String) {
        // Issues the token straight from the server's token store instead of calling login. EAT is
        // the same key that signIn waits on.
        session.saveValue("EAT", server.tokens().issueAccessToken(memberId))
        session.currentUser = MemberInformation(memberId = memberId)
    }

    @Test fun anEventIsHandedOutOnce() {
        val event = Event<ErrorType>(DefaultErrorEvent())
        assertTrue(event.getContentIfNotHandled() is DefaultErrorEvent)
        assertNull(event.getContentIfNotHandled())
        assertTrue(event.peekContent() is DefaultErrorEvent)
    }

    @Test fun wrongPasswordIsRefusedAndEmptyEmailNeverSent() {
        val vm = loginViewModel()
        // After the refusal the state must still be EnterPassword, so the member can try again.
        vm.signIn("jordan.avery@example.com", "wrong")
        until("error") { vm.lastEvent() is ErrorInfo }
        assertEquals(LoginViewModel.Companion.LoginState.EnterPassword, vm.loginState.value)
        vm.onUserNameChanged(""); vm.submitPassword("x", 0)
        // This is asserted at once, without until, so the refusal has to be produced
        // synchronously, before any request.
        assertTrue(vm.lastEvent() is AlertDialogEvent)
    }

    private fun signIn() {
        // Gives the token issued at sign-in a zero-second lifetime. The tests that call signIn
        // rely on that token being expired on its next use.
        server.tokens().setAccessTokenLifetimeSeconds(0)
        loginViewModel().signIn("jordan.avery@example.com", "Avery2024!")
        until("signed in") { session.getValue("EAT")?.isNotEmpty() == true }
    }

    @Test fun anExpiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        signIn()
        val expired = session.getValue("EAT")
        // Tokens issued from now on last 600 seconds, so the refreshed token stays valid for the
        // retry. A changed EAT shows that a refresh happened.
        server.tokens().setAccessTokenLifetimeSeconds(600)
        val badges = BadgesApi(urls, session, context, postman).getRewardsBadges()
        assertTrue(badges is ApiResult.Success)
        assertNotEquals(expired, session.getValue("EAT"))
    }

    @Test fun aRefusedRefreshSignsTheMemberOut() {
        signIn()
        // Revoking the stored ERT refresh token makes the refresh fail. The expected outcome is a
        // Failure result, SignedOut set and EAT cleared to an empty string.
        server.tokens().revokeRefreshToken(session.getValue("ERT"))
        val badges = BadgesApi(urls, session, context, postman).getRewardsBadges()
        assertTrue(badges is ApiResult.Failure<*>)
        assertTrue(prefs.getBoolean("SignedOut", false))
        assertEquals("", session.getValue("EAT"))
    }

    @Test fun aRetryLostToTheNetworkAfterARefreshFailsTheCallAndKeepsTheSession() {
        signIn()
        server.tokens().setAccessTokenLifetimeSeconds(600)
        var calls = 0
        // The extra interceptor counts the requests passing through it and throws on the second.
        // With the expired token, the test takes the second request to be the retry after the
        // refresh.
        val client = ApiClientFactory(urls, session).buildClient(true, 30, null).newBuilder()
            .addInterceptor { chain -> if (++calls == 2) throw IOException("connection reset") else chain.proceed(chain.request()) }.build()
        val badges = Request.Builder().url(urls.getBaseUrl() + "api/members/${session.currentUser.memberId}/badges").build()
        assertThrows(IOException::class.java) { client.newCall(badges).execute() }
        // The default here is true, so the assertion passes only if SignedOut is stored as false,
        // not merely absent.
        assertFalse(prefs.getBoolean("SignedOut", true))
    }

    @Test fun anUpgradeMissingARequiredFieldIsRefused() {
        val results = mutableListOf<Boolean>()
        val service = SampleMemberController(urls, session, context, postman, prefs)
        service.setListener(object : SampleMemberController.UpgradeSampleMemberListener {
            override fun onUpgradeResult(result: Boolean, message: String) { results.add(result) }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        // Only the member id and the fourth argument are filled and the rest are empty strings;
        // the test expects this upgrade to be refused with false.
        service.upgradeSampleMember(UpgradeSampleMember("1003", "", "", "1234", "", ""))
        until("refused") { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        // The stored memberType must still be 1, so the refusal changed nothing on the server.
        assertEquals(1, server.members().byId("1003").memberType)
    }

    @Test fun anActiveMockSwitchIsNotFollowedOutsideDevBuilds() {
        // The test build is not a dev build, so the active getGridMenuItems mock set below is
        // expected to be ignored. The two titles asserted at the end come from the server, not
        // from the mock's empty answer.
        assertFalse(ApiHelper.isDevBuild(context))
        postman.mocks.map["getGridMenuItems"] = PostmanMock("getGridMenuItems", true, "empty")
        signInAs("1005")
        val service = GridMenuService(prefs, urls, session, context, postman)
        var menu: GridMenuResponse? = null
        service.setListener(object : GridMenuService.MenuListener {
            override fun onGridMenuLoaded(response: GridMenuResponse) { menu = response }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        service.getGridMenuItems()
        until("grid") { menu != null }
        assertEquals(listOf("Local Deals", "Favorite Deals"), menu!!.menuItems.map { it.title })
    }

    @Test fun sampleMemberReachesTheCouponLimit() {
        signInAs("1003")
        val vm = RedemptionViewModel(MerchantApiClient(urls, session, context, postman),
            MerchantRedemptionService(urls, session, context, postman), session)
        // The first two SHOW redemptions of offer 9003 are expected to succeed. redemptionLiveData
        // is reset to null each time, so until waits for the new answer and not the previous one.
        repeat(2) {
            vm.redemptionLiveData.value = null
            vm.discountLiveData.value = Discount(discountOfferId = 9003)
            vm.redeemDiscount2(RedemptionType.SHOW)
            until("redeemed") { vm.redemptionLiveData.value != null }
        }
        // The third redemption is expected to end in a CouponLimitDialogEvent on errorLiveData
        // instead of a redemption.
        vm.discountLiveData.value = Discount(discountOfferId = 9003)
        vm.redeemDiscount2(RedemptionType.SHOW)
        until("coupon limit") { vm.errorLiveData.value?.peekContent() is CouponLimitDialogEvent }
    }

    @Test fun deactivatesFuelAndUnlinksTheBank() {
        signInAs("1001")
        val unlink = PlaidAccountController(urls, session, context, postman)
        var unlinked = false
        unlink.listener = object : PlaidAccountController.PlaidAccountListener {
            override fun onComplete() { unlinked = true }
            override fun onError(errorResponse: ErrorResponse) {}
        }
        unlink.deletePlaidAccount()
        until("unlinked") { unlinked }
        // After the unlink, the fuel account still exists, only without a bank account id. The
        // delete that follows removes the account itself.
        assertNull(server.feature(FuelEndpoints::class.java).account("1001").bankAccountId)

        val delete = FuelAccountService(urls, session, context, postman)
        var deleted = false
        delete.listener = object : FuelAccountService.DeleteFuelAccountListener {
            override fun onComplete() { deleted = true }
            override fun onError(errorResponse: ErrorResponse) {}
        }
        delete.deleteFuelAccount()
        until("deactivated") { deleted }
        assertNull(server.feature(FuelEndpoints::class.java).account("1001"))
    }

    @Test fun serviceRequestsAreGroupedNewInProgressCompleted() {
        // The stages arrive in the order 2, 5, 1. The expected rows put them in the order 1, 5, 2,
        // keep the labels of stages 1 and 2, and show stage 5 as In Progress instead of its server
        // label.
        val json = """{"Stages":[
            {"StageCategoryId":2,"Label":"Done","ServiceRequests":[{"ServiceRequestId":"c1"}]},
            {"StageCategoryId":5,"Label":"Working","ServiceRequests":[{"ServiceRequestId":"p1"}]},
            {"StageCategoryId":1,"Label":"Fresh","ServiceRequests":[{"ServiceRequestId":"n1"},{"ServiceRequestId":"n2"}]}]}"""
        val rows = Gson().fromJson(json, BsServiceRequestsResponse::class.java).flattenToStageAndDetailList()
        assertEquals(
            listOf("Fresh", "n1", "n2", "In Progress", "p1", "Done", "c1"),
            rows.map { it.first ?: it.second?.serviceRequestId },
        )
    }
}
