package unnamed

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.GalneVio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubserver.AccountsEndpoints
import stubserver.StubServer

/** The sign-in, activation, password, badge and upgrade jobs through their view models and services. */
@RunWith(RobolectricTestRunner::class)
class SignInAndAccountJobsTest {
    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
    private val urls = ApiUrls(context)
    private val session = UserSession(context, prefs)
    private val postman = PostmanRepository(prefs)

    @Before fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        SecureStore.init(context)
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

    private fun loginViewModel() = LoginViewModel(session, LoginRepository(urls, session, context, postman, prefs),
        MemberExistenceModel(urls, session, context, postman), RegistrationApiClient(urls, session, context, postman), prefs)

    private fun LoginViewModel.signIn(email: String, password: String) {
        onUserNameChanged(email)
        memberExistenceService.doesMemberExist(MemberExistenceRequest(email))
        until("member check") { loginState.value != LoginViewModel.Companion.LoginState.CheckingIfMemberExists }
        if (loginState.value == LoginViewModel.Companion.LoginState.EnterPassword) submitPassword(password, 0)
    }

    private fun LoginViewModel.lastEvent(): ErrorType? = navigationEvents.value?.peekContent()

    @Test fun signsInWithEmailAndPassword() {
        val vm = loginViewModel()
        vm.signIn("jordan.avery@example.com", "Avery2024!")
        until("home") { (vm.lastEvent() as? NavigateParameters)?.destinationId == R.id.nav_fragment_home }
        assertEquals("1005", session.currentUser.memberId)
        assertTrue(session.getValue("EAT")!!.isNotEmpty())
    }

    @Test fun wrongPasswordIsRefusedAndEmptyEmailNeverSent() {
        val vm = loginViewModel()
        vm.signIn("jordan.avery@example.com", "wrong")
        until("error") { vm.lastEvent() is ErrorInfo }
        assertEquals(LoginViewModel.Companion.LoginState.EnterPassword, vm.loginState.value)
        vm.onUserNameChanged(""); vm.submitPassword("x", 0)
        assertTrue(vm.lastEvent() is AlertDialogEvent)
    }

    @Test fun unknownEmailWithCodeWalksActivationAndCreatesTheMember() {
        val vm = loginViewModel()
        vm.signIn("new.member@example.com", "")
        assertEquals(LoginViewModel.Companion.LoginState.EnterRegistrationCode, vm.loginState.value)
        vm.submitRegistrationCode("CUSTOMER2024")
        until("activation") { vm.lastEvent() is NavigateDownEvent<*> }
        val activation = (vm.lastEvent() as NavigateDownEvent<*>).extra as BeginActivationEventExtra
        val avm = ActivationViewModel(ActivationRepository(urls, session, context, postman))
        avm.memberActivation.value = activation.memberActivationObject.apply {
            memberActFirstName = "New"; memberActLastName = "Member"; memberActPassword = "Secret1!"; memberActZipCode = "78701"
        }
        val m = avm.memberActivation.value!!
        avm.repository.activateNewMember(ActivateNewMember(m.activationCode, m.memberActEmail, m.memberActFirstName,
            m.memberActLastName, "", Address2(zipCode = m.memberActZipCode), m.memberActPassword))
        until("back to login") { avm.mutableEvents.value?.peekContent() is NavigateParameters }
        assertEquals("Secret1!", server.members().byEmail("new.member@example.com").password)
    }

    @Test fun forgotPasswordSendsTheLink() {
        val vm = ForgotPasswordViewModel(PasswordService(urls, session, context, postman))
        vm.passwordService.resetPassword(Email("jordan.avery@example.com"))
        until("reset link") { server.feature(AccountsEndpoints::class.java).resetLinks().isNotEmpty() }
        until("dialog") { vm.resultLiveData.value?.peekContent() is AlertDialogEvent }
    }

    @Test fun forcedPasswordChange() {
        server.members().byEmail("jordan.avery@example.com").mustChangePassword = true
        val vm = loginViewModel()
        vm.signIn("jordan.avery@example.com", "Avery2024!")
        until("change password") { (vm.lastEvent() as? NavigateDownEvent<*>)?.destinationId == R.id.nav_fragment_change_password }
        SecureStore.put("EPW", "Avery2024!")
        val upd = UpdatePasswordViewModel(prefs, PasswordUpdateController(urls, session, context, postman, prefs))
        upd.updatePasswordService.updatePassword(UpdatePassword("Changed1!", "Avery2024!"))
        until("password changed") { upd.navigationEvents.value?.data is NavigateParameters }
        assertEquals("Changed1!", server.members().byEmail("jordan.avery@example.com").password)
    }

    @Test fun earnedAndAvailableBadges() {
        loginViewModel().signIn("sales.demo@galnevio.test", "SalesDemo1!")
        until("signed in") { session.currentUser.memberId == "1001" }
        val vm = BadgesViewModel2(BadgesService(urls, session, context, postman))
        vm.badgesService.getRewardsBadges()
        until("badges") { vm.badgeItems.value != null }
        val items = vm.badgeItems.value!!
        assertEquals(listOf("Earned", "First Savings", "Fuel Saver", "Available", "Local Explorer", "Big Saver"),
            items.map { if (it is Badge) it.name else it })
    }

    @Test fun sampleMemberUpgradedAndMissingRequiredFieldRefused() {
        val results = mutableListOf<Boolean>()
        val service = SampleMemberController(urls, session, context, postman, prefs)
        service.setListener(object : SampleMemberController.UpgradeSampleMemberListener {
            override fun onUpgradeResult(result: Boolean, message: String) { results.add(result) }
            override fun onError(errorResponse: ErrorResponse) {}
        })
        service.upgradeSampleMember(UpgradeSampleMember("1003", "", "", "1234", "", ""))
        until("refused") { results.size == 1 }
        service.upgradeSampleMember(UpgradeSampleMember("1003", "555", "", "1234", "", ""))
        until("upgraded") { results.size == 2 }
        assertEquals(listOf(false, true), results)
        assertEquals(2, server.members().byId("1003").memberType)
    }
}
