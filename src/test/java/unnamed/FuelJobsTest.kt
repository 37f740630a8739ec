package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.FuelEndpoints
import stubserver.StubServer

/** The fuel jobs through their view models and services, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {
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

    @Test fun activatesWithAPhoneNumberAndShowsTheAccount() {
        signIn("1002")
        val activation = FuelService(urls, session, context, postman)
        var errors = 0
        var activated = false
        activation.setListener(object : FuelService.ActivateFuelListener {
            override fun onComplete() { activated = true }
            override fun onError(errorResponse: ErrorResponse) { errors++ }
        })
        activation.activateFuelWithGalneVio(UserPhoneData("512555"))
        until("short number refused") { errors == 1 }
        activation.activateFuelWithGalneVio(UserPhoneData("5125550102"))
        until("activated") { activated }

        val info = FuelAccountApiClient(urls, session, context, postman)
        var account: FuelAccountInfo? = null
        info.listener = object : FuelAccountApiClient.FuelAccountListener {
            override fun onFuelAccountInfoLoaded(fuelAccountInfo: FuelAccountInfo) { account = fuelAccountInfo }
            override fun onError(errorResponse: ErrorResponse) {}
        }
        info.getFuelAccountInfo()
        until("account info") { account != null }
        assertEquals(PlaidActivationState.ExcentusActivatedAndPlaidNotActivated.apiValue, account!!.userState)
        assertTrue(account!!.altId!!.startsWith("FR"))
    }

    @Test fun balanceEarnedAndRedeemedPagesAndDetails() {
        signIn("1001")
        val balance = FuelBalanceService(urls, session, context, postman)
        var shown: String? = null
        balance.listener = object : FuelBalanceService.FuelBalanceListener {
            override fun onFuelBalance(balance: FuelAccountBalance) { shown = balance.accountBalance }
            override fun onError(errorResponse: ErrorResponse) {}
        }
        balance.getFuelAccountBalance()
        until("balance") { shown != null }
        assertEquals("$35.25", shown)

        val transactions = FuelTransactionsService(urls, session, context, postman)
        val earned = EarnedTransactionsViewModel(session, urls, EarnedTransactionsDataSourceFactory(transactions))
        earned.pagedList.observeForever {}
        earned.status.observeForever {}
        until("earned list") { earned.status.value == 1 }
        assertEquals(20, earned.pagedList.value!!.size)
        earned.pagedList.value!!.loadAround(19)
        until("second page") { earned.pagedList.value!!.size == 25 }

        val redeemed = RedeemedTransactionsViewModel(session, urls,
            RedeemedTransactionsDataSourceFactory(FuelTransactionsApi(urls, session, context, postman)))
        redeemed.pagedList.observeForever {}
        redeemed.status.observeForever {}
        until("redeemed list") { redeemed.status.value == 1 }
        assertEquals(listOf("Valero", "Exxon", "Shell"), redeemed.pagedList.value!!.map { it.redeemedItemRetailer })

        val details = FuelTransactionsViewModel(transactions)
        details.fuelService.getFuelTransactionDetails("R0001")
        until("details") { details.fuelItemState.value != null }
        val fields = details.fuelItemState.value!!.details
        assertEquals("Shell", fields.first { it.key == TransactionField.LocationName.keyValue }.value)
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
}
