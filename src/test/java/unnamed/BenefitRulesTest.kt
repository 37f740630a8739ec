package unnamed

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.FuelEndpoints
import stubserver.StubServer

/** The benefits' rules that no screen test reaches: the sample member's coupon limit, unlinking on deactivation, bill stages. */
@RunWith(RobolectricTestRunner::class)
class BenefitRulesTest {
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

    /** Signs the member in the way login leaves the session: its access token and its information. */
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

    @Test fun sampleMemberReachesTheCouponLimit() {
        signIn("1003")
        val vm = RedemptionViewModel(MerchantApiClient(urls, session, context, postman),
            MerchantRedemptionService(urls, session, context, postman), session)
        repeat(2) {
            vm.redemptionLiveData.value = null
            vm.discountLiveData.value = Discount(discountOfferId = 9003)
            vm.redeemDiscount2(RedemptionType.SHOW)
            until("redeemed") { vm.redemptionLiveData.value != null }
        }
        vm.discountLiveData.value = Discount(discountOfferId = 9003)
        vm.redeemDiscount2(RedemptionType.SHOW)
        until("coupon limit") { vm.errorLiveData.value?.peekContent() is CouponLimitDialogEvent }
    }

    @Test fun deactivatesFuelAndUnlinksTheBank() {
        signIn("1001")
        val unlink = PlaidAccountController(urls, session, context, postman)
        var unlinked = false
        unlink.listener = object : PlaidAccountController.PlaidAccountListener {
            override fun onComplete() { unlinked = true }
            override fun onError(errorResponse: ErrorResponse) {}
        }
        unlink.deletePlaidAccount()
        until("unlinked") { unlinked }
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
