package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.math.BigDecimal
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BillsharkEndpoints
import stubserver.StubServer
import java.io.File

/** The bill negotiation jobs through their services, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BillNegotiationJobsTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)
    private var lastError: ErrorResponse? = null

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

    private fun fields(vararg pairs: Pair<String, String>) =
        HashMap(pairs.associate { it.first to it.second.toRequestBody("text/plain".toMediaType()) })

    @Test fun registersAndEstimatesSavings() {
        signIn("1002")
        val members = BsMemberService(urls, session, context, postman)
        var registered: RegisterBsMemberResponse? = null
        members.setListener(object : BsMemberService.BsMemberListener {
            override fun onRegistered(member: RegisterBsMemberResponse) { registered = member }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        members.registerBsMember(RegisterBsMember("5125550102", "Dana", "Dev", "200 Lavaca St", "Austin", "TX", "78701"))
        until("registered") { registered != null }
        assertTrue(registered!!.linkageInfo!!.isLinked)

        val estimates = SavingsEstimateController(urls, session, context, postman)
        var estimate: BsSavingsEstimate? = null
        estimates.setListener(object : SavingsEstimateController.SavingsEstimateListener {
            override fun onSavingsEstimate(bsSavingsEstimate: BsSavingsEstimate) { estimate = bsSavingsEstimate }
            override fun onError(errorResponse: ErrorResponse) { lastError = errorResponse }
        })
        estimates.getBsSavingsEstimate(101, BigDecimal("45.505"))
        until("amount format refused") { lastError != null }
        estimates.getBsSavingsEstimate(101, BigDecimal("45.50"))
        until("estimate") { estimate != null }
        assertEquals("$120.12", estimate!!.totalSavings)
    }

    @Test fun submitsARequestWithFieldsAndACardThenCancelsIt() {
        signIn("1001")
        var token: Token? = null
        Stripe(context, "pk_test_stub_galnevio").createCardToken(
            cardParams = CardParams("4000 0566 5566 5556", 12, 2034, "123"),
            callback = object : ApiResultCallback<Token> {
                override fun onSuccess(result: Token) { token = result }
                override fun onError(e: Exception) {}
            })
        until("card token") { token != null }
        val attach = AttachPaymentService(urls, session, context, postman)
        var card: BsPayment? = null
        attach.setListener(object : AttachPaymentService.PaymentListener {
            override fun onPaymentAttached(payment: BsPayment) { card = payment }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        attach.attachBsPayment(BsPaymentToken(token!!.id))
        until("card attached") { card != null }
        assertEquals("5556", card!!.last4)

        val submit = BillSharkService(urls, session, context, postman)
        var submitted = false
        submit.setListener(object : BillSharkService.ServiceListener {
            override fun onResponse(body: Any) { submitted = true }
            override fun onError(errorResponse: ErrorResponse) { lastError = errorResponse }
        })
        val photo = File(context.cacheDir, "bill.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        submit.createBsServiceRequest(101, BigDecimal("80.00"), fields("AccountNumber" to "123"), listOf(photo))
        until("missing field refused") { lastError != null }
        submit.createBsServiceRequest(101, BigDecimal("80.00"), fields("AccountNumber" to "123", "AccountPin" to "9876"), listOf(photo))
        until("submitted") { submitted }

        val list = BsServiceRequestsService(urls, session, context, postman)
        var requests: BsServiceRequestsResponse? = null
        list.setListener(object : BsServiceRequestsService.Listener {
            override fun onResponse(response: BsServiceRequestsResponse) { requests = response }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        list.getBsServiceRequests()
        until("list") { requests != null }
        val created = requests!!.stages.first { it.stageCategoryId == StageCategory.New.apiValue }.serviceRequests.single()
        assertEquals("Comcast Xfinity", created.billerName)

        val cancel = CancelBsService(urls, session, context, postman)
        var cancelled = false
        cancel.setListener(object : CancelBsService.CancelBsListener {
            override fun onComplete() { cancelled = true }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        cancel.cancelBsServiceRequests(created.serviceRequestId!!)
        until("cancelled") { cancelled }
        assertEquals("Cancelled", server.feature(BillsharkEndpoints::class.java).member("1001").requests
            .first { it.serviceRequestId == created.serviceRequestId }.stage)
    }

    @Test fun opensASupportTicketAndSetsTheDefaultCard() {
        signIn("1001")
        val tickets = BsSupportTicketService(urls, session, context, postman)
        var ticket: BsSupportTicketId? = null
        tickets.setListener(object : BsSupportTicketService.SupportTicketListener {
            override fun onTicketCreated(result: BsSupportTicketId) { ticket = result }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        tickets.createBsSupportTicket(CreateBsSupportTicket("Remove payment method", "Please remove my old card"))
        until("ticket") { ticket != null }
        assertEquals("Remove payment method", server.feature(BillsharkEndpoints::class.java).tickets().single().subject)

        val bs = server.feature(BillsharkEndpoints::class.java).member("1001")
        bs.payments.add(BillsharkEndpoints.Payment().apply { paymentId = "pm_9"; last4 = "4444"; brand = "Mastercard" })
        val defaults = BsPaymentService(urls, session, context, postman)
        var chosen: BsPayment? = null
        defaults.setListener(object : BsPaymentService.BsPaymentListener {
            override fun onPaymentSet(payment: BsPayment) { chosen = payment }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        defaults.setDefaultBsPayment("pm_9")
        until("default card") { chosen != null }
        assertTrue(chosen!!.default)
        assertEquals(listOf(false, true), bs.payments.map { it.isDefault })
    }
}
