package unnamed

import android.content.Context
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.MerchantsEndpoints
import stubserver.StubServer
import java.io.File
import java.math.BigDecimal
import java.util.Calendar

/** The merchant and discount jobs through their view models and services, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MerchantJobsTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)
    private val merchants = MerchantApiClient(urls, session, context, postman)
    private val redemptions = MerchantRedemptionService(urls, session, context, postman)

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

    /** The first page of a merchant list, as the list screen's data source loads it near downtown Austin. */
    private fun firstPage(source: OfferSource, search: MerchantSearch = MerchantSearch()): Pair<MerchantListDataSource, List<Merchant>?> {
        val tracker = LocationTracker(session, context, prefs)
        tracker.latitude = 30.2637; tracker.longitude = -97.7446
        val dataSource = MerchantListDataSource(merchants, tracker, search).apply { dataSourceType = source }
        var page: List<Merchant>? = null
        dataSource.loadInitial(PageKeyedDataSource.LoadInitialParams(50, false),
            object : PageKeyedDataSource.LoadInitialCallback<Long, Merchant>() {
                override fun onResult(data: List<Merchant>, position: Int, totalCount: Int, previousPageKey: Long?, nextPageKey: Long?) { page = data }
                override fun onResult(data: List<Merchant>, previousPageKey: Long?, nextPageKey: Long?) { page = data }
            })
        until("first page") { page != null || dataSource.initialState.value?.status == NetworkState.Status.EMPTY }
        return dataSource to page
    }

    private fun redemptionViewModel() = RedemptionViewModel(merchants, redemptions, session)

    private fun RedemptionViewModel.redeem(offerId: Int): Redemption {
        redemptionLiveData.value = null
        discountLiveData.value = Discount(discountOfferId = offerId)
        redeemDiscount2(RedemptionType.SHOW)
        until("redeemed") { redemptionLiveData.value != null }
        return redemptionLiveData.value!!
    }

    @Test fun localMerchantsComeNearestFirstAndAnEmptySearchShowsEmpty() {
        signIn("1002")
        val near = firstPage(OfferSource.LOCAL).second!!
        assertEquals("Congress Avenue Diner", near.first().merchantName)
        assertEquals(near.map { it.distance!! }.sorted(), near.map { it.distance!! })
        val (dataSource, page) = firstPage(OfferSource.LOCAL, MerchantSearch(query = "nosuchplace"))
        assertNull(page)
        assertEquals(NetworkState.Status.EMPTY, dataSource.initialState.value!!.status)
    }

    @Test fun favoriteThenUnfavorite() {
        signIn("1002")
        val merchant = Merchant(merchantName = "Lamar Books", discountLocationId = 202)
        var added = false
        var removed = false
        merchants.setListener(object : MerchantApiClient.FavoriteAddedListener {
            override fun onFavoriteAdded(merchant: Merchant, favoriteMerchant: FavoriteMerchant) { added = true }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        merchants.setListener(object : MerchantApiClient.FavoriteRemovedListener {
            override fun onFavoriteRemoved(merchant: Merchant) { removed = true }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        merchants.addFavoriteMerchant(merchant, AddFavoriteMerchant(202))
        until("favorite added") { added }
        assertEquals(true, merchant.isFavorite)
        assertEquals(listOf("Lamar Books"), firstPage(OfferSource.FAVORITES).second!!.map { it.merchantName })
        merchants.removeFavoriteMerchant(merchant)
        until("favorite removed") { removed }
        assertEquals(false, merchant.isFavorite)
        assertNull(firstPage(OfferSource.FAVORITES).second)
    }

    @Test fun redeemedSavingsAddUpByPeriod() {
        signIn("1002")
        var recorded = false
        redemptions.setListener(object : MerchantRedemptionService.UpdateRedemptionListener {
            override fun onComplete() { recorded = true }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        val vm = redemptionViewModel()
        val redemption = vm.redeem(9001)
        assertEquals("Show this coupon to your server.", redemption.display)
        vm.updateRedemption(RedemptionResultType.WORKED, BigDecimal("4.50"))
        until("amount recorded") { recorded }

        val savings = SavingsCalcVm(session, urls, MerchantRedemptionService(urls, session, context, postman))
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        savings.applyFilter(0)
        assertEquals(String.format("%02d/01/%d", month, Calendar.getInstance().get(Calendar.YEAR)), savings.startDate)
        until("month") { savings.loadState.value == 1 }
        assertEquals("4.50", savings.getTotalSaved().value)
        assertEquals(listOf(redemption.redemptionId), savings.offerHistory.value!!.map { it.redemptionId })
        savings.applyFilter(2)
        assertNull(savings.startDate)
        until("lifetime") { savings.loadState.value == 1 }
        assertEquals("4.50", savings.getTotalSaved().value)
    }

    @Test fun sampleMemberReachesTheCouponLimit() {
        signIn("1003")
        val vm = redemptionViewModel()
        vm.redeem(9003); vm.redeem(9003)
        vm.discountLiveData.value = Discount(discountOfferId = 9003)
        vm.redeemDiscount2(RedemptionType.SHOW)
        until("coupon limit") { vm.errorLiveData.value?.peekContent() is CouponLimitDialogEvent }
    }

    @Test fun referralIsSent() {
        signIn("1002")
        val vm = ReferMerchantViewModel(ReferMerchantService(urls, session, context, postman), session)
        vm.referMerchant(ReferMerchant("1002", "Corner Cafe", "1 Main St", "Austin", "TX", "78701", "5125550000",
            "Pat", "pat@example.com", "", true))
        until("sent") { vm.result.value?.data is SuccessContent }
        assertEquals("Corner Cafe", server.feature(MerchantsEndpoints::class.java).referrals().single()["BusinessName"].asString)
    }

    @Test fun issueReportIsUploadedWithItsPhoto() {
        signIn("1002")
        val redemption = redemptionViewModel().redeem(9001)
        val photo = File.createTempFile("issue", ".jpg").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        val client = RedemptionIssueApiClient(urls, session, context, postman)
        var uploaded = false
        client.setListener(object : RedemptionIssueApiClient.RedemptionIssueListener {
            override fun onComplete() { uploaded = true }
            override fun onError(errorResponse: ErrorResponse) = throw AssertionError(errorResponse.toString())
        })
        client.submitRedemptionIssue(redemption.redemptionId, photo)
        until("uploaded") { uploaded }
        val issue = server.feature(MerchantsEndpoints::class.java).issues().single()
        assertEquals(redemption.redemptionId, issue.redemptionId)
        assertEquals(1234, issue.bytes)
    }
}
