/*
 * Runs a login screen as a step-by-step state machine kept in loginState, and sends one-shot
 * navigation, dialog and error events through navigationEvents. The init block sets the first step
 * and attaches listeners to the member-existence, registration and login services, whose callbacks
 * then choose the next step. The path runs from the email, through a membership answer, to one of
 * three steps: registration-code entry, password entry or the biometric-choice step. From there
 * attemptLogin validates and calls the login service, and a successful login stores tokens, member
 * data and possibly the credentials before navigating by nextStep. The UI and these callbacks
 * share the mutable loginCredentials, and every preference flag is reread from settings on each
 * access.
 */
package unnamed

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData
import unnamed.DoesEmailExist as EmailExistsResponse
import unnamed.LoginRequest as LoginCredentials

/**
 * init attaches a listener to three of these services, so their callbacks reach this view model
 * from construction on.
 */
class LoginViewModel(
    private var session:UserSession,
    private var loginService: LoginRepository,
    var memberExistenceService: MemberExistenceModel,
    private var registrationService: RegistrationApiClient,
    var settings: SharedPreferences,
) : BaseViewModel() {
    /*---------------------------------------------------------------*
     * Properties                                                    *
     *---------------------------------------------------------------*/

    var brandingSuppressed: Boolean = false
    /**
     * Set the first time showBiometricPromptIfNeeded emits the biometric dialog event; nothing
     * here resets it, so the prompt appears at most once per instance unless a caller clears this
     * public flag.
     */
    var biometricDialogShown: Boolean = false
    /**
     * Kept by submitRegistrationCode before the request goes out, so the registration callback can
     * put it into MemberActivation; it is null if that callback fires without a prior submit.
     */
    private var registrationCode: String? = null
    /**
     * A single mutable instance: onUserNameChanged writes userName and submitPassword writes
     * password, while attemptLogin sends a trimmed copy and onLoginSuccess stores these untrimmed
     * fields.
     */
    val loginCredentials: LoginCredentials = LoginCredentials()
    /**
     * Starts at -1 and nothing here assigns it; only the value 0 is tested, and it diverts to
     * ChooseWhetherToEnableBiometrics when no biometric preference is stored.
     */
    var biometricChoice = -1

    companion object {
        /**
         * In this class, EnterEmail is set at start and on a membership error, and
         * CheckingIfMemberExists by onUserNameChanged. LoggingIn and SubmittingRegistrationCode
         * are set just before their service calls.
         */
        enum class LoginState {
            EnterEmail,
            CheckingIfMemberExists,
            EnterPassword,
            EnterRegistrationCode,
            ChooseWhetherToEnableBiometrics,
            LoggingIn,
            SubmittingRegistrationCode,
        }
    }

    /*---------------------------------------------------------------*
     * Observable Properties                                         *
     *---------------------------------------------------------------*/
    val navigationEvents = MutableLiveData<Event<DialogOrNavigation>>()
    /**
     * Declared nullable, though every assignment in this class is non-null.
     */
    val loginState = MutableLiveData<LoginState?>()

    /*---------------------------------------------------------------*
     * init{}                                                        *
     *---------------------------------------------------------------*/
    init {
        // Set before any listener is attached, so observers see EnterEmail as the first step.
        this.loginState.value = LoginState.EnterEmail

        this.memberExistenceService.setListener(object : MemberExistenceModel.MemberExistenceListener {
            override fun onResponse(response: EmailExistsResponse) {
                // A false or a null doesEmailExist both count as not a member, and both go to
                // registration-code entry.
                if (response.doesEmailExist != true) {
                    loginState.value = LoginState.EnterRegistrationCode
                    return
                } else if (isRememberMeEnabled && isRememberedUser) {
                    loginState.value = LoginState.EnterPassword
                    // With a choice of 0 and no stored biometric preference, the flow stops at the
                    // choice step and no login is attempted.
                    if (biometricChoice == 0 && !hasBiometricPreference) {
                        loginState.value = LoginState.ChooseWhetherToEnableBiometrics
                        return
                    }
                    attemptLogin()
                    return
                }
                // The biometric dialog event, if any, is emitted before the step becomes
                // EnterPassword.
                showBiometricPromptIfNeeded()
                loginState.value = LoginState.EnterPassword
            }

            override fun onError(errorResponse: ErrorResponse) {
                loginState.value = LoginState.EnterEmail
                navigationEvents.value = Event(ErrorInfo(errorResponse))
            }
        })

        this.registrationService.setListener(object : RegistrationApiClient.RegistrationListener {
            override fun onRegistrationInformation(response: RegistrationCodeInfo) {
                // Built from the current userName and the code kept by submitRegistrationCode,
                // plus the group details from the response.
                val memberActivation = MemberActivation(
                    memberActEmail = loginCredentials.userName,
                    activationCode = registrationCode,
                    isGroupEmployee = response.isGroupEmployee,
                    branches = response.groupBranches,
                )

                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s", "LoginFragment", "registrationRequired", ""),
                )
                navigationEvents.value = Event(
                    NavigateDownEvent<Any>(
                        destinationId = R.id.nav_fragment_activation_personal_info,
                        extra = BeginActivationEventExtra(memberActivation),
                    ),
                )

                // Reset after navigating away so that the screen is not left in
                // SubmittingRegistrationCode.
                loginState.value = LoginState.EnterPassword
            }

            override fun onError(errorResponse: ErrorResponse) {
                loginState.value = LoginState.EnterRegistrationCode
                navigationEvents.value = Event(ErrorInfo(errorResponse))
            }
        })

        this.loginService.setListener(object : LoginRepository.LoginListener {
            override fun onLoginSuccess(response: LoginResponse) {
                val isSalesDemoOrDev: Boolean = "com.example.app".startsWith("com.example.app.SalesDemo", true) ||
                    "com.example.app".startsWith("com.example.app.DevSwitcher", true)
                // Stored credentials are cleared when neither remember-me nor biometrics is on,
                // and left untouched for the demo account in demo builds.
                if ((!isRememberMeEnabled && !isBiometricEnabled) ||
                    (isSalesDemoOrDev && settings.getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0) != 0)
                ) {
                    if (!isRememberMeEnabled && !isBiometricEnabled) {
                        SecureStore.remove("EUN")
                        SecureStore.remove("EPW")
                    }
                } else {
                    SecureStore.put("EPW", loginCredentials.password)
                    SecureStore.put("EUN", loginCredentials.userName)
                }
                // A missing token is saved as an empty string rather than skipped.
                session.saveValue("EAT", response.accessToken ?: "")
                session.saveValue("ERT", response.refreshToken ?: "")

                response.accessToken // Value is read but not used.

                session.saveMemberInformation(response.memberInformation)

                val member_info = response.memberInformation
                // Falls back to "" when memberInformation is null.
                SecureStore.put(
                    "MemberIdCache",
                    member_info?.memberId ?: ""
                )
                // Empty when memberInformation, groupInformation or groupId is null; otherwise the
                // groupId is turned into a string.
                SecureStore.put(
                    "GroupIdCache",
                    member_info?.groupInformation?.groupId?.toString() ?: ""
                )

                // One editor, so every key below is committed together by the single apply.
                val editor = settings.edit()
                editor.putBoolean("SignedOutManually", false)
                // A null logo URL or color passed to putString removes that key, following the
                // SharedPreferences contract.
                if (!brandingSuppressed) {
                    editor.putString("BankLogoUrl", member_info?.groupInformation?.theme?.logoUrl).putString("BankColor", member_info?.groupInformation?.theme?.brandColorPrimary)
                }
                // apply writes asynchronously, so the navigation below does not wait for the disk.
                editor.apply()

                // While an observer is active, each assignment to navigationEvents is dispatched
                // at once; an inactive observer later receives only the latest Event, so this one
                // can be superseded by the navigation that follows.
                navigationEvents.value = Event(StartOrStopLocationMonitoringEvent(true))

                // Compared against each NextStep's apiValue, so any unmatched value, null
                // included, falls to the else branch.
                when (response.nextStep) {
                    NextStep.OpenMainView.apiValue -> {
                        navigationEvents.value = Event(NavigateParameters(R.id.nav_fragment_home))
                    }
                    NextStep.ChangePassword.apiValue -> {
                        FirebaseCrashlytics.getInstance().log(
                            String.format("%s | %s | %s", "LoginFragment", "passwordChangedRequired", ""),
                        )
                        // The step is reset first so that the login screen shows password entry
                        // when it returns from the change-password screen.
                        loginState.value = LoginState.EnterPassword
                        navigationEvents.value = Event(
                            NavigateDownEvent<Any>(
                                destinationId = R.id.nav_fragment_change_password,
                            ),
                        )
                    }
                    else -> {
                        // Logged as a non-fatal exception, then the flow continues to the home
                        // screen as if OpenMainView had been returned.
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Could not resolve value for nextStep (value = ${response.nextStep}, navigating to main view"),
                        )
                        navigationEvents.value = Event(NavigateParameters(R.id.nav_fragment_home))
                    }
                }
            }

            override fun onError(errorResponse: ErrorResponse) {
                loginState.value = LoginState.EnterPassword
                navigationEvents.value = Event(ErrorInfo(errorResponse))
            }
        })

        // Show the application introduction screen if this is the first time the app has run.
        if (!settings.getBoolean("shownIntro", false)) {
            // Only the event is sent here; nothing in this class sets shownIntro, so the event
            // repeats on each construction until something else records it.
            navigationEvents.value = Event(
                NavigateDownEvent<Any>(
                    destinationId = R.id.nav_fragment_intro,
                ),
            )
        }
    }

    fun attemptLogin() {
        // The PreventAccess flag is checked first and blocks both validation and login.
        if (this.settings.getBoolean("PreventAccess", false)) {
            this.navigationEvents.value = Event(PreventAccessEvent())
        } else {
            val password = this.loginCredentials.password.trim()
            val userName = this.loginCredentials.userName.trim()
            if (
                userName.isNotEmpty() &&
                password.isNotEmpty() &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(userName).matches()
            ) {
                // The same gate as in the membership callback, reading the settings key directly
                // instead of through hasBiometricPreference.
                if (
                    !settings.contains("USE_BIOMETRIC_SECURITY_PREF") &&
                    this.biometricChoice == 0
                ) {
                    this.loginState.value = LoginState.ChooseWhetherToEnableBiometrics
                } else {
                    this.loginState.value = LoginState.LoggingIn
                    // A fresh credentials object carries the trimmed values; loginCredentials
                    // itself is left unchanged.
                    this.loginService.login(LoginCredentials(userName, password))
                }
            } else {
                this.loginState.value = LoginState.EnterPassword
                this.navigationEvents.value = Event(
                    AlertDialogEvent(
                        messageResource = R.string.message_username_or_password_problem,
                        titleResource = R.string.title_sign_in,
                        positiveButtonTitleResource = R.string.btn_try_again,
                    ),
                )
            }
        }
    }

    /**
     * canAuthenticate is a BiometricManager status code. On any failure, the stored preference is
     * removed and the cause is recorded. A login is then attempted, so a result of
     * BIOMETRIC_ERROR_NO_HARDWARE with biometricChoice 0 ends at ChooseWhetherToEnableBiometrics,
     * because the preference no longer exists.
     */
    fun submitPassword(password: String, canAuthenticate: Int) {
        this.loginCredentials.password = password
        if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            // Removing the key makes hasBiometricPreference false and isBiometricEnabled false for
            // every later check.
            settings.edit().remove("USE_BIOMETRIC_SECURITY_PREF").apply()

            // enclosingMethod is null unless BiometricAuthenticator is declared inside a method,
            // in which case the logged method name is empty.
            val f = BiometricAuthenticator::class.java.enclosingMethod
            val method = f?.name ?: ""

            // Each branch logs the status and overwrites the single failure-cause key, so only the
            // most recent cause is kept.
            when (canAuthenticate) {
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_ERROR_NO_HARDWARE",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_ERROR_NO_HARDWARE",
                        )
                        .apply()
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_ERROR_NONE_ENROLLED",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_ERROR_NONE_ENROLLED",
                        )
                        .apply()
                }
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED",
                        )
                        .apply()
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",

                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_ERROR_HW_UNAVAILABLE",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_ERROR_HW_UNAVAILABLE",
                        )
                        .apply()
                }
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_ERROR_UNSUPPORTED",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_ERROR_UNSUPPORTED",
                        )
                        .apply()
                }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                    FirebaseCrashlytics.getInstance().log(
                        String.format("%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned BIOMETRIC_STATUS_UNKNOWN"),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "BIOMETRIC_STATUS_UNKNOWN",
                        )
                        .apply()
                }
                else -> {
                    // Any status code not listed above is recorded as "unknown".
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s",
                            "LoginVm",
                            method,
                            "biometrics.canAuthenticate() returned and unknown value",
                        ),
                    )
                    settings.edit()
                        .putString(
                            "BIOMETRIC_CAN_AUTHENTICATE_FAILURE_CAUSE",
                            "unknown",
                        )
                        .apply()
                }
            }

            // A login is attempted whatever the failure cause.
            attemptLogin()
        } else {
            // Biometrics are available: login goes ahead when a preference exists and is either
            // off, or on and configured. A missing preference, or one that is on but not
            // configured, leads to the choice step.
            if (this.hasBiometricPreference && (!this.isBiometricEnabled || this.isBiometricConfigured)) {
                attemptLogin()
            } else {
                this.loginState.value = LoginState.ChooseWhetherToEnableBiometrics
            }
        }
    }

    /*---------------------------------------------------------------*
     * Public Methods                                                *
     *---------------------------------------------------------------*/

    val isBiometricConfigured: Boolean
        get() = this.settings.getBoolean("BIOMETRIC_SECURITY_IS_CONFIGURED", false)

    /**
     * Like the other flags here, this is reread from settings on every access, so changes show up
     * at once.
     */
    val isRememberMeEnabled: Boolean
        get() = this.settings.getBoolean("REMEMBER_ME_AND_AUTO_LOGIN", false)

    val isBiometricEnabled: Boolean
        get() = this.settings.getBoolean("USE_BIOMETRIC_SECURITY_PREF", false)

    /**
     * Tests only that the key exists, so a stored false still counts as having a preference.
     */
    val hasBiometricPreference: Boolean
        get() = this.settings.contains("USE_BIOMETRIC_SECURITY_PREF")

    /**
     * The comparison is exact and case-sensitive; with nothing stored, an empty userName matches
     * "" and counts as remembered.
     */
    val isRememberedUser: Boolean
        get() = this.loginCredentials.userName == (SecureStore.get(
            "EUN",
            "",
        ) ?: "")

    /**
     * Only records the name and moves the step; the membership request itself is not sent from
     * this method.
     */
    fun onUserNameChanged(newUserName: String) {
        this.loginCredentials.userName = newUserName
        this.loginState.value = LoginState.CheckingIfMemberExists
    }

    /**
     * All four conditions must hold for the dialog event.
     */
    fun showBiometricPromptIfNeeded() {
        if (this.isRememberedUser && this.isBiometricEnabled &&
            this.isBiometricConfigured && !biometricDialogShown
        ) {
            // Flagged before the event is emitted, so a second call triggered by that event cannot
            // show the dialog again.
            biometricDialogShown = true
            this.navigationEvents.value =
                Event(MessageEvent(MessageEvent.Companion.MessageKind.ShowAuthenticateWithBiometricsDialog))
        } else {
            // Values are read but not used.
            this.isRememberedUser
            this.isBiometricEnabled
            this.isBiometricConfigured
        }
    }

    /** Help dialog: write to customer service. */
    fun onEmailHelpClicked() {
        navigationEvents.value = Event(AppSectionParameters(AppSection.EMAIL_CUSTOMER_SERVICE))
    }

    /** Help dialog: call customer service. */
    fun onCallHelpClicked() {
        navigationEvents.value = Event(AppSectionParameters(AppSection.CALL_CUSTOMER_SERVICE))
    }

    /**
     * The step is set and the code kept before the request, so the registration callback can read
     * registrationCode whenever it fires.
     */
    fun submitRegistrationCode(code: String) {
        this.loginState.value = LoginState.SubmittingRegistrationCode
        this.registrationCode = code
        this.registrationService.getRegistrationInformation(RegistrationCode(code))
    }
}
