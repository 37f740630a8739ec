/*
 * Drives the app's login screen as a state machine: LoginViewModel owns a LoginState LiveData, and
 * the observer in onViewCreated rebuilds the screen for each state. Buttons, editor actions and
 * the logo feed input back into the view model. Work that leaves the screen (dialogs, navigation,
 * biometric prompts, location monitoring) comes back as events on navigationEvents and is
 * dispatched by handleParameters. onStart pre-fills stored or demo credentials and may start a
 * biometric prompt or a login on its own. activationViewModel, shared at activity scope, passes
 * activation data to and from the activation screens.
 */
package com.galnevio.features.unauthenticated.login

import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import unnamed.ActivationViewModel
import unnamed.AlertDialogEvent
import unnamed.AlertEvent
import unnamed.AppContext
import unnamed.BaseFragment
import unnamed.BeginActivationEventExtra
import unnamed.BiometricPreferences as BiometricUtils
import unnamed.DefaultErrorEvent
import unnamed.DemoAccount
import unnamed.DemoCredentials
import unnamed.DialogOrNavigation
import unnamed.EmailArgument
import unnamed.Event
import unnamed.GimbalManager
import com.squareup.picasso.Picasso
import unnamed.LoginFragmentDirections
import unnamed.LoginViewModel
import unnamed.LoginViewModel.Companion.LoginState
import unnamed.MemberExistenceRequest
import unnamed.MessageEvent
import unnamed.MessageEvent.Companion.MessageKind as MessageEventType
import unnamed.NavigateDownEvent
import unnamed.NavigateParameters
import unnamed.NotificationPrefsViewModel
import unnamed.PlaceManager
import unnamed.Environment as ScEnvironment
import unnamed.SecureStore as SecureStorage
import unnamed.StartOrStopLocationMonitoringEvent
import unnamed.UserSession
import unnamed.isDevApp as canSwitchEnvironment
import unnamed.enclosingMethodName
import unnamed.isDevApp as isDemoApp
import unnamed.isDevApp
import unnamed.navigateSafe as navigateDirections
import unnamed.navigateSafe as navigateDirectionsWithArgs
import unnamed.navigateSafe as navigateToId
import unnamed.show

/**
 * Sits at the start of the unauthenticated flow. It reads and writes the injected settings store,
 * and handleParameters is the single place where view-model events become UI actions.
 */
class LoginFragment : BaseFragment() {

    /**
     * Holds the prompt created by the most recent authenticateWithBiometrics call, or null before
     * any call.
     */
    private var biometricPrompt: BiometricPrompt? = null

    // Demo helpers
    private var demoTapCount = 0
    /**
     * Starts empty and is replaced in onStart when a known demo account is selected. autofill
     * compares the typed username against it, so a mismatch fills no demo password.
     */
    private var demoCredentials = DemoCredentials()

    // Biometrics
    @Inject
    lateinit var biometricUtils: BiometricUtils

    /** The injected settings, under the name this screen uses. */
    private val settings2 get() = settings

    /**
     * Scoped to this fragment, unlike the two activity-scoped view models below.
     */
    val loginViewModel: LoginViewModel by viewModels { modelFactory }
    /**
     * Stays true until onStart has once applied stored credentials. After that, a manual sign-out
     * no longer blocks the biometric prompt on later starts.
     */
    private var autoFillPending = true
    @Inject
    lateinit var session: UserSession

    // Activation hand-off view model
    private val activationViewModel: ActivationViewModel by activityViewModels { modelFactory }

    /**
     * Used only to fetch notification preferences before navigation to the home screen.
     */
    private val preferencesViewModel: NotificationPrefsViewModel by activityViewModels { modelFactory }

    /**
     * Both flags are read by updateNavigationVisibility in onCreateView, which hides the drawer
     * and bottom navigation while login is shown.
     */
    override val isNavigationVisible: Boolean get() = false
    override val isBottomNavVisible: Boolean get() = false

    /**
     * Dispatches by event type. Each matched branch first writes a breadcrumb of the form
     * "LoginFragment | <method> | <event class> | parameters = ..." to the crash log. Types not
     * matched here fall through to the base class.
     */
    override fun handleParameters(parameters: DialogOrNavigation) {
        when (parameters) {
            is AlertEvent -> {
                // enclosingMethodName is given an empty lambda, and the result fills the second
                // field of the breadcrumb.
                val action = enclosingMethodName {}
                // simpleName is null for anonymous classes, so the label falls back to an empty
                // string.
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(String.format(
                    "%s | %s | %s | %s",
                    "LoginFragment", action, label, "parameters = $parameters"
                ))
                (activity as MainActivity?)?.handleAlertIntent(null)
            }
            is MessageEvent ->
            {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(String.format(
                    "%s | %s | %s | %s",
                    "LoginFragment", action, label, "parameters = $parameters"
                ))
                // Only the two biometric message kinds are handled. Any other kind is recorded as
                // a non-fatal AssertionError and otherwise ignored.
                when (parameters.message) {
                    MessageEventType.ShowEnableBiometricsDialog -> {
                        // The prompt is built only when the biometric check returns
                        // BIOMETRIC_SUCCESS. Every other status leads to the recorded assertion
                        // below and no prompt.
                        val canAuthenticate: Int = biometricUtils.canAuthenticate(appContext)
                        val biometricsAreAvailable: Boolean =
                            (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS)
                        if (biometricsAreAvailable) {
                            // Of the three callbacks, the one that takes an AuthenticationResult
                            // marks biometrics as configured and enabled and then logs in. The
                            // other two only clear biometricDialogShown, so a failure or error
                            // leaves the preferences unchanged.
                            val enablePrompt =
                                biometricUtils.createPrompt(activity as MainActivity,
                                    { _: BiometricPrompt.AuthenticationResult ->
                                        settings2.edit()
                                            .putBoolean("BIOMETRIC_SECURITY_IS_CONFIGURED", true)
                                            .putBoolean("USE_BIOMETRIC_SECURITY_PREF", true).apply()
                                        // Clearing the flag before attemptLogin means the view
                                        // model no longer treats a biometric dialog as open while
                                        // it logs in.
                                        loginViewModel.biometricDialogShown = false
                                        loginViewModel.attemptLogin()
                                    },
                                    {
                                        loginViewModel.biometricDialogShown = false
                                    },
                                    { _: Int, _: CharSequence ->
                                        loginViewModel.biometricDialogShown = false
                                    })
                            // Exceptions thrown by authenticate are recorded instead of crashing
                            // the screen. The user then sees no prompt.
                            try {
                                enablePrompt.authenticate(biometricUtils.createEnablePromptInfo(requireActivity()))
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        } else {
                            FirebaseCrashlytics.getInstance()
                                .recordException(AssertionError(
                                    "Cannot enable biometrics because canAuthenticate() did not return BIOMETRIC_SUCCESS"))
                        }
                    }
                    MessageEventType.ShowAuthenticateWithBiometricsDialog -> authenticateWithBiometrics()
                    else -> FirebaseCrashlytics.getInstance()
                        .recordException(AssertionError("Unhandled MessageEventType: " + parameters.message))
                }
            }
            is NavigateParameters -> {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(String.format(
                    "%s | %s | %s | %s",
                    "LoginFragment", action, label, "parameters = $parameters"
                ))
                // Only the home destination triggers the preference fetch and action-bar styling.
                // The base class still performs the navigation for every destination.
                val dest = parameters.destinationId
                if (dest != null && dest == R.id.nav_fragment_home) {
                    preferencesViewModel.getNotificationPreferencesService.getNotificationPreferences()

                    (activity as MainActivity?)?.styleActionBarAndNav()
                }
                super.handleParameters(parameters)
            }
            is NavigateDownEvent<*> -> {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(String.format(
                    "%s | %s | %s | %s",
                    "LoginFragment", action, label, "parameters = $parameters"
                ))

                // The extra carried by the event decides the route. Every branch forwards the
                // event's bundle as navigation arguments.
                when (parameters.destinationId) {
                    R.id.nav_fragment_activation_personal_info -> {
                        val extra = parameters.extra
                        // Any other extra type, including null, is treated as a misconfigured
                        // event. It is recorded and the user gets the default error dialog instead
                        // of navigation.
                        if (extra is BeginActivationEventExtra) {
                            // Provide membership/activation setup object to activation flow
                            activationViewModel.memberActivation.value = extra.memberActivationObject

                            // These apps go to the terms step instead of activation
                            val shouldShowTerms = listOf(
                                "com.GalneVio.DevSwitcher",
                                "com.GalneVio.GBRewards57127",
                                "com.GalneVio.SCBRewards16283",
                                "com.GalneVio.WBTRewards27254"
                            ).contains(requireContext().packageName)

                            // When the package name is one of the four listed, the user goes to
                            // the terms step. Any other package goes straight to activation. Both
                            // routes get the same arguments.
                            if (shouldShowTerms) {
                                findNavController().navigateDirectionsWithArgs(
                                    requireContext(),
                                    LoginFragmentDirections.loginToTerms(),
                                    parameters.toBundle()
                                )
                            } else {
                                findNavController().navigateDirectionsWithArgs(
                                    requireContext(),
                                    LoginFragmentDirections.loginToActivation(),
                                    parameters.toBundle()
                                )
                            }
                        } else {
                            val ex = Exception(
                                "NavigateDownEvent was not correctly configured: " + parameters
                            )
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            dialogUtil.show(requireContext(), DefaultErrorEvent())
                        }
                    }

                    R.id.nav_fragment_forgot_password -> {
                        val extra = parameters.extra
                        // A null email (the username was not an address) still opens the screen,
                        // with an empty email argument.
                        if (extra is EmailArgument) {
                            findNavController().navigateDirectionsWithArgs(
                                requireContext(),
                                LoginFragmentDirections.forgotPassword(extra.email),
                                parameters.toBundle()
                            )
                        } else {
                            findNavController().navigateDirectionsWithArgs(
                                requireContext(),
                                LoginFragmentDirections.forgotPassword(null),
                                parameters.toBundle()
                            )
                        }
                    }

                    R.id.nav_fragment_change_password -> {
                        findNavController().navigateDirectionsWithArgs(
                            requireContext(),
                            LoginFragmentDirections.loginToChangePassword(),
                            parameters.toBundle()
                        )
                    }

                    else -> {
                        // Any other destination id is navigated to directly, with no extra
                        // handling.
                        findNavController().navigateToId(
                            requireContext(),
                            parameters.destinationId,
                            args = parameters.toBundle()
                        )
                    }
                }
            }
            is StartOrStopLocationMonitoringEvent -> {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(String.format(
                    "%s | %s | %s | %s",
                    "LoginFragment", action, label, "parameters = $parameters"
                ))
                // Start and stop are checked against isMonitoring, so a repeated event with the
                // same flag causes no second start or stop.
                if (parameters.shouldMonitor) {
                    if (!PlaceManager.getInstance().isMonitoring) {
                        PlaceManager.getInstance().startMonitoring()
                    }
                } else {
                    if (PlaceManager.getInstance().isMonitoring) {
                        PlaceManager.getInstance().stopMonitoring()
                    }
                }
            }
            else -> super.handleParameters(parameters)
        }
    }

    /**
     * Used for returning users. Success goes straight to attemptLogin and writes no biometric
     * preference, unlike the enable flow in handleParameters. Failure and error only clear
     * biometricDialogShown.
     */
    private fun authenticateWithBiometrics() {
        val canAuthenticate = biometricUtils.canAuthenticate(appContext)
        val biometricsAreAvailable =
            canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS

        if (biometricsAreAvailable) {
            // The cast expects the hosting activity to be MainActivity; any other host would throw
            // ClassCastException here.
            biometricPrompt = biometricUtils.createPrompt(activity as MainActivity,
                { _: BiometricPrompt.AuthenticationResult ->
                    loginViewModel.biometricDialogShown = false
                    loginViewModel.attemptLogin()
                },
                {
                    loginViewModel.biometricDialogShown = false
                },
                { _: Int, _: CharSequence ->
                    loginViewModel.biometricDialogShown = false
                }
            )

            try {
                // The prompt info comes from createAuthenticatePromptInfo, not the enable variant
                // used when biometrics are first turned on.
                biometricPrompt!!.authenticate(biometricUtils.createAuthenticatePromptInfo(requireActivity()))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else{
            FirebaseCrashlytics.getInstance()
                .recordException(AssertionError(
                    "Cannot authenticate with biometrics because canAuthenticate() did not return BIOMETRIC_SUCCESS"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so pressing back on the login screen
        // closes the whole task stack and does not return to an earlier screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back from Login closes the app
            requireActivity().finishAffinity()
        }
    }

    private lateinit var mView: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so the navigation UI is already hidden when the login layout first
        // appears.
        updateNavigationVisibility()

        mView = inflater.inflate(R.layout.fragment_login, container, false)
        return mView
    }

    override fun onStart() {
        super.onStart()

        // The environment picker is shown only when canSwitchEnvironment is true. Otherwise the
        // spinner keeps the visibility from its layout.
        if (appContext.canSwitchEnvironment()) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                ScEnvironment.values()
            )
            val spinnerView: View = requireView().findViewById(R.id.spnEnv)
            spinnerView.show()
            val spinner = spinnerView as Spinner
            spinner.setAdapter(adapter)
            // Preselects the current environment so the spinner opens on the active value instead
            // of the first enum entry.
            spinner.setSelection(adapter.getPosition(urls.environment))
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reads the selection back from the spinner instead of using position. Both
                    // refer to the same adapter of Environment values.
                    val selectedEnv = requireView().findViewById<Spinner>(R.id.spnEnv)
                        .selectedItem as ScEnvironment
                    // The same check runs again through urls' own context before anything changes.
                    if (urls.appContext.canSwitchEnvironment()) {
                        urls.environment = selectedEnv
                        // Order matters: the URLs are updated first, then the location SDK key is
                        // reapplied, then registration is reset. checkNotNull throws
                        // IllegalStateException with the given message if GimbalManager was never
                        // set up.
                        urls.updateEnvironment()

                        val gimbalManager = checkNotNull(GimbalManager.instance) {
                            "Gimbal integration not initialized from Application"
                        }
                        gimbalManager.applyApiKey()

                        AppContext.getInstance().registrationResetter.resetRegistration()
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }

        // Both markers are recorded on every start, not only the first.
        session.markEvent("EAT")
        session.markEvent("ERT")

        // bank logo icon
        val bankLogoSetting: String? =
            settings2.getString("BankLogoUrl", null)
        // A logo is downloaded only when branding is not white label and a non-empty logo URL is
        // stored. Otherwise the bundled white-label icon is used.
        val isNotWhiteLabel = !uiUtil.isWhiteLabel()
        if (isNotWhiteLabel && !bankLogoSetting.isNullOrEmpty()) {
            // Request the logo scaled to the screen density by rewriting the size in its url
            val density: Float = appContext.resources.displayMetrics.density
            // Scales the requested size to the screen. At density 2.0, the width is (250*2 +
            // 0.2).toInt() = 500 and the height is (60*2 + 0.2).toInt() = 120, so "Width=250"
            // becomes "Width=500" and "Height=210" becomes "Height=120". URLs without those exact
            // substrings are left unchanged.
            val newWidth = (250 * density + 0.2f).toInt()
            val newHeight = (60 * density + 0.2f).toInt()
            var newLogoUrl =
                bankLogoSetting.replace("Width=250", "Width=$newWidth")
            newLogoUrl =
                newLogoUrl.replace("Height=210", "Height=$newHeight")
            Picasso.get().load(
                if (newLogoUrl.isEmpty()) "https://cdn.example/Images/DefaultMerchantLogo/dollar.png" else newLogoUrl)
                .into(requireView().findViewById<ImageView>(R.id.bankLogo), null)
            var svs: View = requireView().findViewById<ImageView>(R.id.bankLogo)
            // The view is sized apart from the URL. At density 2.0 the height is (210*2 +
            // 0.2).toInt() - 160 = 260 and the width is 500 - 160 = 340. These values change
            // layoutParams in place, without requestLayout.
            svs.layoutParams.height = (210 * density + 0.2f).toInt() - 160
            svs = requireView().findViewById<ImageView>(R.id.bankLogo)
            svs.layoutParams.width = newWidth - 160
        } else {
            requireView().findViewById<ImageView>(R.id.bankLogo)
                .setImageResource(R.drawable.white_label_bank_logo_icon)
        }
        // Writes the color string on every start for white-label builds, overwriting any stored
        // BankColor.
        if (uiUtil.isWhiteLabel()) {
            // White label uses resource string with color code
            settings2.edit()
                .putString("BankColor", resources.getString(R.string.whiteLabelColorString))
                .apply()
        }

        // Reads the stored username and password. The elvis covers a null return, so both stay
        // non-null, and they are empty when nothing is stored.
        var username: String = SecureStorage.get("EUN", "")
                ?: ""
        var password: String = SecureStorage.get("EPW", "")
            ?: ""

        // Demo and dev builds can replace the stored credentials with a predefined account chosen
        // on the demo settings screen.
        if (appContext.isDemoApp()) {
            // An id missing from the store reads as 0. If no DemoAccount has that id, the loop
            // leaves demoAccount null and nothing is replaced.
            val demoAccountId =
                settings2.getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)

            // match to Demo Account enum by their id values
            var demoAccount: DemoAccount? = null
            for (i in DemoAccount.values()) {
                if (i.id == demoAccountId) {
                    demoAccount = i
                    break
                }
            }
            // Only one account is recognized in this branch. Every other account, or null, keeps
            // the stored credentials.
            when (demoAccount) {
                DemoAccount.EXPERIAN_DEMO -> {
                    // Populate Demo Credentials
                    username = getString(DemoAccount.EXPERIAN_DEMO.u)
                    password = getString(DemoAccount.EXPERIAN_DEMO.p)
                    demoCredentials = DemoCredentials(username, password)

                    // Set View Credentials to match
                    val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
                    // Only the password field is filled here. The username field is filled further
                    // down, and only if both values are non-empty.
                    txtPassword.setText(
                        Editable.Factory.getInstance().newEditable(password))
                }
                else -> {
                }
            }
        } else if (appContext.isDevApp()) {
            val demoAccountId =
                settings2.getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)

            var demoAccount: DemoAccount? = null
            for (i in DemoAccount.values()) {
                if (i.id == demoAccountId) {
                    demoAccount = i
                    break
                }
            }
            // Three accounts are recognized. DEV_DEMO_DEFAULT loads the same string resources as
            // DEV_DEV_DEMO_1.
            when (demoAccount) {
                DemoAccount.DEV_DEV_DEMO_1 -> {
                    username = getString(DemoAccount.DEV_DEV_DEMO_1.u)
                    password = getString(DemoAccount.DEV_DEV_DEMO_1.p)
                    demoCredentials = DemoCredentials(username, password)

                    // Set View Credentials to match
                    val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
                    txtPassword.setText(
                        Editable.Factory.getInstance().newEditable(password)
                    )
                }
                DemoAccount.DEV_RELEASE_DEMO_1 -> {
                    username = getString(DemoAccount.DEV_RELEASE_DEMO_1.u)
                    password = getString(DemoAccount.DEV_RELEASE_DEMO_1.p)
                    demoCredentials = DemoCredentials(username, password)

                    val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
                    txtPassword.setText(
                        Editable.Factory.getInstance().newEditable(password)
                    )
                }
                DemoAccount.DEV_DEMO_DEFAULT -> {
                    username = getString(DemoAccount.DEV_DEV_DEMO_1.u)
                    password = getString(DemoAccount.DEV_DEV_DEMO_1.p)
                    demoCredentials = DemoCredentials(username, password)

                    val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
                    txtPassword.setText(
                        Editable.Factory.getInstance().newEditable(password)
                    )
                }
                else -> {
                }
            }
        }

        // Everything below runs only when both a username and a password are available, whether
        // stored or from a demo account. Otherwise the screen stays in the view model's current
        // state.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            val txtUserName = requireView().findViewById<EditText>(R.id.txtUsername)
            txtUserName.setText(Editable.Factory.getInstance().newEditable(username))

            // Setup ViewModel with UserName, etc.
            loginViewModel.onUserNameChanged(username)
            // The password goes straight into the credentials object without passing through a
            // change handler.
            loginViewModel.loginCredentials.password = password
            // Example: biometric preference set, biometrics configured, and SignedOutManually
            // true. On the first start (autoFillPending true) this goes to EnterEmail. On a later
            // start (autoFillPending false) it shows the prompt and EnterPassword.
            if (loginViewModel.hasBiometricPreference && loginViewModel.isBiometricConfigured &&
                (!loginViewModel.settings.getBoolean("SignedOutManually", false) || !autoFillPending)) {
                loginViewModel.showBiometricPromptIfNeeded()
                loginViewModel.loginState.value = LoginState.EnterPassword
            } else {
                loginViewModel.loginState.value = LoginState.EnterEmail
            }
            // Cleared on every pass through this block, so the manual-sign-out check applies only
            // to the first start of this fragment instance.
            autoFillPending = false

            // Remember-me login is skipped after a manual sign-out, so the user has to submit
            // again.
            if (loginViewModel.isRememberMeEnabled &&
                !loginViewModel.settings.getBoolean("SignedOutManually", false)) {
                val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
                txtPassword.setText(Editable.Factory.getInstance().newEditable(password))

                // When PreventAccess is set, the password is filled but no login is started.
                val preventAccess = settings2.getBoolean("PreventAccess", false)
                if (!preventAccess) {
                    // Offer to enable biometrics if the user has not chosen yet, otherwise log in
                    val canAuthenticate = biometricUtils.canAuthenticate(appContext)
                    val biometricsAreAvailable =
                        canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS

                    // hasBiometricPreference is read under the name userNameIsCached. When it is
                    // false and the hardware is ready, the user is asked to choose about
                    // biometrics before logging in.
                    val userNameIsCached = loginViewModel.hasBiometricPreference
                    if (biometricsAreAvailable && !userNameIsCached) {
                        loginViewModel.loginState.value =
                            LoginState.ChooseWhetherToEnableBiometrics
                    } else {
                        // Reached when biometrics are unavailable or the user has already chosen.
                        // Logs in with the credentials set above.
                        loginViewModel.attemptLogin()
                    }
                }
            }
        }
    }

    /** Called immediately after {@link onCreateView} has returned, and
    fragment's view hierarchy has been restored.
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource is compared case-insensitively, so "TRUE" and "true" both suppress
        // branding.
        loginViewModel.brandingSuppressed = resources.getString(R.string.isWhiteLabel).equals("true", true)

        // Handles the return from activation. The email and temporary password are used to log in
        // at once.
        if (activationViewModel.hasMemberActivation) {
            val activationCode = activationViewModel.memberActivation.value?.memberActEmail
            val temporaryPassword = activationViewModel.memberActivation.value?.memberActPassword
            // Both values must be non-empty. If either is missing, the activation object stays in
            // place and no login starts.
            if (!activationCode.isNullOrEmpty() && !temporaryPassword.isNullOrEmpty()) {
                val biometricStatus = biometricUtils.canAuthenticate(appContext)

                // Log in with the credentials from activation
                loginViewModel.loginState.value = LoginState.EnterPassword
                loginViewModel.onUserNameChanged(activationCode)
                // The username is set before the password is submitted, so the login request sees
                // the activation email.
                loginViewModel.submitPassword(
                    temporaryPassword,
                    biometricStatus)

                // Hand off activation view model setup object is no longer needed
                activationViewModel.memberActivation.value = null
            }
        }

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are added again with each new view. Only content that getContentIfNotHandled returns as
        // non-null reaches handleParameters.
        loginViewModel.navigationEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { parameters ->
                handleParameters(parameters)
            }
        })

        // Each state branch sets the visibility of all ten controls, so no earlier state leaves a
        // control showing. Only some states set txtUsername.isEnabled: EnterEmail enables it,
        // CheckingIfMemberExists and EnterPassword disable it, and the other states keep the
        // previous value.
        loginViewModel.loginState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                LoginState.EnterEmail -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).show()
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnBack).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnNext).show()
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).isEnabled = true
                    requireView().findViewById<EditText>(R.id.txtUsername).requestFocus()
                }
                LoginState.CheckingIfMemberExists -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).show()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnBack).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                    // set form elements to disabled
                    requireView().findViewById<EditText>(R.id.txtUsername).isEnabled = false
                }
                LoginState.EnterPassword -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).show()
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).show()
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnBack).show()
                    requireView().findViewById<Button>(R.id.btnNext).show()
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).show()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).isEnabled = false
                    // The biometric button appears only when biometrics are enabled, configured
                    // and the user is remembered. The keyboard is then hidden instead of focusing
                    // the password field.
                    if (loginViewModel.isBiometricEnabled
                        && loginViewModel.isBiometricConfigured
                        && loginViewModel.isRememberedUser) {
                        requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).show()
                        hideKeyboard()
                    } else {
                        requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                        requireView().findViewById<EditText>(R.id.txtPassword).requestFocus()
                    }
                }
                LoginState.EnterRegistrationCode -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).show()
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).show()
                    requireView().findViewById<Button>(R.id.btnBack).show()
                    requireView().findViewById<Button>(R.id.btnNext).show()
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).requestFocus()
                }
                // Only the enable-biometrics panel is visible here. Its two buttons, wired below,
                // lead either to the enable dialog or to a login with biometrics turned off.
                LoginState.ChooseWhetherToEnableBiometrics -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnBack).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).show()
                    hideKeyboard()
                }
                LoginState.LoggingIn -> {
                    // Display Spinner
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).show()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnBack).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                }
                LoginState.SubmittingRegistrationCode -> {
                    requireView().findViewById<ProgressBar>(R.id.loadingSpinner).show()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutHelp).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.txtUsername).show()
                    requireView().findViewById<EditText>(R.id.txtPassword).visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.editTextActivationCode).show()
                    requireView().findViewById<Button>(R.id.btnBack).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutPromptEnableBiometrics).visibility = View.GONE
                }
                else -> {
                }
            }
        })

        // Wire up Action Button Listeners for View State Machine
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            // The Next button's action depends on the current state. In states not listed, such as
            // while a request runs, a tap does nothing.
            when (loginViewModel.loginState.value) {
                LoginState.EnterEmail -> {
                    // In the email step, autofill starts the member-existence check and pre-fills
                    // the password.
                    autofill(requireView().findViewById<EditText>(R.id.txtUsername))
                }
                LoginState.EnterRegistrationCode -> {
                    hideKeyboard()
                    loginViewModel.submitRegistrationCode(
                        requireView().findViewById<EditText>(R.id.editTextActivationCode)
                            .text.toString())
                }
                LoginState.EnterPassword -> {
                    hideKeyboard()
                    // The biometric status is read at tap time and passed with the password, so a
                    // change in device enrollment since the screen opened is reflected.
                    loginViewModel.submitPassword(
                        requireView().findViewById<EditText>(R.id.txtPassword).text.toString(),
                        biometricUtils.canAuthenticate(appContext)
                    )
                }
                else -> {
                }
            }
        }
        // Returns false in every case, so the default editor handling still runs after the
        // autofill step.
        requireView().findViewById<EditText>(R.id.txtUsername).setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, keyEvent ->
                // Handle both the hardware enter key and the keyboard's done action
                val handleAsSoftKey = keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (handleAsSoftKey || actionId == EditorInfo.IME_ACTION_DONE) {
                    autofill(requireView().findViewById<EditText>(R.id.txtUsername))
                }

                // Don't consume the event
                return@OnEditorActionListener false
            })
        requireView().findViewById<EditText>(R.id.txtPassword).setOnEditorActionListener(
            TextView.OnEditorActionListener { textView, actionId, keyEvent ->
                // Handle both the hardware enter key and the keyboard's done action
                val handleAsSoftKey = keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (handleAsSoftKey || actionId == EditorInfo.IME_ACTION_DONE) {
                    loginViewModel.submitPassword(
                        textView.text.toString(),
                        biometricUtils.canAuthenticate(appContext)
                    )
                }

                // Don't consume the event
                return@OnEditorActionListener false
            })
        // Records the refusal as both configured and disabled, so the choice panel is not offered
        // again, then logs in.
        requireView().findViewById<Button>(R.id.btnDoNotEnableBiometricSecurity).setOnClickListener {
            loginViewModel.settings.edit().putBoolean("BIOMETRIC_SECURITY_IS_CONFIGURED", false)
                .putBoolean("USE_BIOMETRIC_SECURITY_PREF", false).apply()
            loginViewModel.attemptLogin()
        }
        requireView().findViewById<Button>(R.id.btnEnableBiometricSecurity).setOnClickListener {
            // Posts an event instead of calling handleParameters directly. The observer above
            // passes it on to the ShowEnableBiometricsDialog branch.
            loginViewModel.navigationEvents.value = Event(MessageEvent(MessageEventType.ShowEnableBiometricsDialog))
        }
        requireView().findViewById<Button>(R.id.btnAuthenticateWithBiometrics).setOnClickListener { authenticateWithBiometrics() }
        // Back returns to the email step only from the password and registration-code steps. A tap
        // in any other state is recorded as an unexpected case and the state does not change.
        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener {
            when(loginViewModel.loginState.value) {
                LoginState.EnterPassword -> {
                    loginViewModel.loginState.value = LoginState.EnterEmail
                }
                LoginState.EnterRegistrationCode -> {
                    loginViewModel.loginState.value = LoginState.EnterEmail
                }
                else ->{
                    val ex = Exception("Unhandled case in backPressed")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
        requireView().findViewById<Button>(R.id.btnHelp).setOnClickListener {
            // Email and Call each call a view-model handler. The dialog is shown through the event
            // stream, like navigation.
            loginViewModel.navigationEvents.value = Event(AlertDialogEvent(
                messageResource = R.string.login_help_dialog_message,
                titleResource = R.string.login_help_dialog_title,
                positiveButtonListener = { loginViewModel.onEmailHelpClicked() },
                positiveButtonTitleResource = R.string.label_email,
                neutralButtonListener = { loginViewModel.onCallHelpClicked() },
                neutralButtonTitleResource = R.string.label_call))
        }

        // reset password
        requireView().findViewById<Button>(R.id.btnResetPassword).setOnClickListener {
            var email: String? = null
            if (Patterns.EMAIL_ADDRESS
                    .matcher(
                        requireView().findViewById<EditText>(R.id.txtUsername)
                            .text.toString()
                    )
                    .matches()
            ) {
                email = requireView().findViewById<EditText>(R.id.txtUsername)
                    .text.toString()
            }
            // Goes through navigationEvents, so handleParameters opens the forgot-password screen
            // with the EmailArgument.
            loginViewModel.navigationEvents.value = Event(NavigateDownEvent<Any>(
                destinationId = R.id.nav_fragment_forgot_password,
                extra = EmailArgument(email)))
        }

        // Second tap on the logo opens the demo login settings
        requireView().findViewById<ImageView>(R.id.bankLogo).setOnClickListener {
            // Example: the first tap sets demoTapCount to 1, and the second tap resets it to 0 and
            // opens the demo login settings. The count is not reset by time, so the two taps can
            // be far apart.
            if (appContext.isDemoApp() || appContext.canSwitchEnvironment()) {
                if (demoTapCount > 0) {
                    demoTapCount = 0
                    findNavController().navigateDirections(
                        requireContext(),
                        LoginFragmentDirections.loginToSalesDemoLoginSettings()
                    )
                } else {
                    demoTapCount++
                }
            }
        }

        // Handle Activation Code Editor
        requireView().findViewById<EditText>(R.id.editTextActivationCode).setOnEditorActionListener(
            TextView.OnEditorActionListener { textView, actionId, keyEvent ->
                // Handle both the hardware enter key and the keyboard's done action
                val handleAsSoftKey = keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (handleAsSoftKey || actionId == EditorInfo.IME_ACTION_DONE) {
                    loginViewModel.submitRegistrationCode(textView.text.toString())
                }

                // Don't consume the event
                return@OnEditorActionListener false
            })

        // Remember Me
        val rememberMe = settings2.getBoolean("REMEMBER_ME_AND_AUTO_LOGIN", false)
        // Checked before the listener is attached, so setting the saved value does not write the
        // preference again or open the conflict dialog.
        requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).isChecked =  rememberMe
        // The preference is written on every toggle. Turning the switch on while biometrics are
        // enabled opens a dialog that asks which one to keep.
        requireView().findViewById<SwitchCompat>(R.id.switchRememberMe).setOnCheckedChangeListener {
                sw, isChecked ->
            // Store user setting for rememberMe
            settings2.edit().putBoolean(
                "REMEMBER_ME_AND_AUTO_LOGIN", isChecked).apply()

            // Remember me and biometrics exclude each other, so ask the user which one to keep
            if (isChecked &&
                loginViewModel.hasBiometricPreference &&
                loginViewModel.isBiometricEnabled) {

                // Handed to handleParameters directly instead of through navigationEvents. Cancel
                // unchecks the switch, which runs this listener again with false and stores false.
                handleParameters(AlertDialogEvent(
                    positiveButtonListener = {
                        // User clicked OK, so turn off biometrics and wait for login click
                        loginViewModel.settings.edit().putBoolean(
                            "USE_BIOMETRIC_SECURITY_PREF", false).apply()
                        loginViewModel.loginState.value = LoginState.EnterPassword
                    },
                    messageResource = R.string.dialog_turn_on_remember_me_and_turn_off_biometrics,
                    positiveButtonTitleResource = R.string.ok,
                    negativeButtonListener = {
                        // User clicked Cancel, so uncheck the switch
                        sw.isChecked = false
                    },
                    negativeButtonTitleResource = R.string.cancel))
            }
        }

    }

    /**
     * Runs when the email step is submitted. The order matters: onUserNameChanged must come before
     * the existence request, because the request reads userName back from loginCredentials.
     */
    private fun autofill(editText: EditText) {
        // The biometric status is stored before the username change and existence check, so the
        // later login flow can use it.
        loginViewModel.biometricChoice = biometricUtils.canAuthenticate(appContext)
        loginViewModel.onUserNameChanged(editText.text.toString())

        loginViewModel.memberExistenceService.doesMemberExist(
            MemberExistenceRequest(loginViewModel.loginCredentials.userName))

        // If remember me is on, assume the remembered email is the current email
        var password = ""
        // A remembered user with remember-me on gets the stored password. A username equal to the
        // selected demo username gets the demo password. Any other input gets an empty string,
        // which clears leftover text in the password field.
        if (loginViewModel.isRememberedUser && loginViewModel.isRememberMeEnabled) {
            password = loginViewModel.loginCredentials.password
        } else if (editText.text.toString() == demoCredentials.userName) {
            // Demo Overrides - set password if we've selected pre determined demoCredentials
            password = demoCredentials.password
        }

        val txtPassword = requireView().findViewById<EditText>(R.id.txtPassword)
        txtPassword.setText(Editable.Factory.getInstance().newEditable(password))
    }
}
