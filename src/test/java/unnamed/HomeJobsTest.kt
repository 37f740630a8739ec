package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.math.BigDecimal

/** The home jobs through their view models and services, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)
    private val tracker = LocationTracker(session, context, prefs)

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @After fun stop() = server.stop()

    private fun signIn(memberId: String) {
        session.saveValue("EAT", server.tokens().issueAccessToken(memberId))
        session.currentUser = MemberInformation(memberId = memberId)
    }

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    /** Redeems a discount and records the amount saved, as the coupon screen does. */
    private fun save(offerId: Int, amount: String) {
        val redemptions = MerchantRedemptionService(urls, session, context, postman)
        var recorded = false
        redemptions.setListener(object : MerchantRedemptionService.UpdateRedemptionListener {
            override fun onComplete() { recorded = true }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        val vm = RedemptionViewModel(MerchantApiClient(urls, session, context, postman), redemptions, session)
        vm.discountLiveData.value = Discount(discountOfferId = offerId)
        vm.redeemDiscount2(RedemptionType.SHOW)
        until("redeemed") { vm.redemptionLiveData.value != null }
        vm.updateRedemption(RedemptionResultType.WORKED, BigDecimal(amount))
        until("amount recorded") { recorded }
    }

    @Test fun aMemberGetsTheirPackagesGridAndLifetimeSavings() {
        signIn("1002")
        save(9001, "4.50")
        val vm = MerchantListViewModel2(session, urls, BadgesService(urls, session, context, postman),
            GridMenuService(prefs, urls, session, context, postman), MerchantRedemptionService(urls, session, context, postman),
            tracker, prefs, NavMenuTileFactory(session, context, urls, tracker, prefs))
        vm.gridMenuService.getGridMenuItems()
        vm.redemptionService.getRedemptionHistory(null, null)
        until("grid") { vm.viewState.value == MerchantListViewModel2.Companion.ViewState.SHOW_NONE }
        assertEquals(listOf("Local Deals", "Online Shopping", "Hotels", "Health", "Identity Monitoring", "Loan Payment",
            "Fuel Rewards", "Lower My Bills", "Refer a Merchant", "Welcome", "Member Site"), vm.menuItems.value!!.map { it.title })
        assertTrue(prefs.getBoolean("FUEL_ENABLED", false))
        until("lifetime savings") { vm.totalAmountSaved.value != null }
        assertEquals("4.50", vm.totalAmountSaved.value)
    }

    @Test fun notificationPreferenceIsSavedWithTheMember() {
        signIn("1002")
        val vm = UpdateNotificationPrefsViewModel(UpdateNotificationPreferencesService(urls, session, context, postman, prefs), prefs, session)
        vm.updateNotificationPreferencesService.updateNotificationPreferences(
            UpdateNotificationPreferenceRequest("1002", "favs", "NotificationPreference"))
        until("saved") { prefs.getString("notePrefsDefault", "") == "favs" }
        val saved = server.members().byId("1002").notificationProperties.single { it.propertyAlias == "NotificationPreference" }
        assertEquals("favs", saved.propertyData)
    }

    @Test fun providersAreListedNearestFirst() {
        signIn("1002")
        tracker.latitude = 30.2672; tracker.longitude = -97.7431
        val vm = ProviderListViewModel(session, urls, HealthProviderService(urls, session, context, postman),
            GridMenuService(prefs, urls, session, context, postman), tracker)
        vm.viewState.observeForever { }
        vm.providerItems.observeForever { }
        until("providers") { vm.providerItems.value?.isNotEmpty() == true }
        assertEquals(listOf("Congress Pharmacy", "Lamar Drug", "Round Rock Rx", "Houston Health Pharmacy"),
            vm.providerItems.value!!.map { it.name })
        assertEquals(1, vm.viewState.value)
    }

    @Test fun devScreensAndMocksStayOffInThisBuild() {
        assertEquals("prod", BuildConfig.FLAVOR)
        assertFalse(ApiHelper.isDevBuild(context))
        // An active mock switch is not followed: the grid still comes from the server.
        postman.mocks.map["getGridMenuItems"] = PostmanMock("getGridMenuItems", true, "empty")
        signIn("1005")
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
}
