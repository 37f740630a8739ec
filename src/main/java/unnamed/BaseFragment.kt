/*
 * A shared base for the app's screen fragments. It receives injected collaborators in onAttach,
 * adds a debug-only options menu, logs a screen view on every resume and sends Up presses to the
 * host's navigation controller. Its centre is handleParameters, which takes one event object and,
 * based on its concrete type, shows a dialog, runs a callback, opens a link or another app, asks
 * for call permission, navigates, pops the back stack or shows a toast. openUri, sendSupportEmail
 * and the navigation helpers serve that dispatch and subclasses alike. Subclasses control the
 * host's action bar and bottom bar through the two visibility flags, and can add view teardown
 * through onDestroyViewCleanup.
 */
package unnamed

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity
import com.galnevio.features.main.presentation.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Implementing HasAndroidInjector lets fragments nested inside this one get their Dagger
 * injections from androidInjector.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {

    companion object {
    }

    /**
     * The lateinit fields below are filled by ApiHelper.inject in onAttach. Reading any of them
     * before the fragment is attached throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    @Inject lateinit var urls: ApiUrls

    @Inject lateinit var settings: SharedPreferences

    /**
     * Used instead of the fragment's own context for analytics, resources and system services in
     * onResume and sendSupportEmail.
     */
    @Inject lateinit var appContext: Context

    /**
     * Shows both DialogEvent dialogs and the generic DefaultErrorEvent fallback used by every
     * failing launch path here.
     */
    @Inject lateinit var dialogUtil: DialogFactory

    /**
     * Only its appContext is read here, to query the location-providers secure setting in
     * sendSupportEmail.
     */
    @Inject lateinit var uiUtil: ThemeHelper

    /**
     * Only consulted here for isLocationUnknown, reported as "Using Zip" in the support email.
     */
    @Inject lateinit var geoHelper: LocationTracker

    /**
     * Returned by androidInjector() so nested fragments can be injected.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Whether the action bar is shown for this screen.
     */
    open val isNavigationVisible: Boolean
        get() = true

    /**
     * Whether the bottom navigation is shown for this screen.
     */
    open val isBottomNavVisible: Boolean
        get() = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any superclass or
        // later lifecycle code reads them.
        ApiHelper.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Dev builds get an extra menu, inflated after anything the superclass added. Other builds
        // add nothing here.
        if (ApiHelper.isDevBuild(appContext)) {
            inflater.inflate(R.menu.menu_dev, menu)
            // show dev menu items for this fragment's context:
            menu.findItem(R.id.dev_features)?.isVisible = true
            // The safe calls let the menu resource lack either item without crashing.
            menu.findItem(R.id.action_dev_version_code)?.title = "v9.4.2.1"
        }
    }

    /**
     * Only the toolbar Home/Up id is handled here. It returns true to mark the click as consumed,
     * and every other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                FirebaseAnalytics.getInstance(requireActivity()).logEvent(
                    "item_click",
                    bundleOf("item_title" to "Home")
                )
                FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")
                (activity as MainActivity).navController.navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Branches are tested in order and the first matching type wins, so an object matching two of
     * these types takes the earlier branch. A type matching none of them is only logged.
     * Subclasses may override this, for example to add types and delegate the rest to super.
     */
    open fun handleParameters(parameters: ErrorType) {
        val action = enclosingMethodName {}
        // simpleName is null for anonymous classes, so the log label falls back to an empty
        // string.
        val label = parameters::class.simpleName ?: ""
        FirebaseCrashlytics.getInstance().log(
            String.format("%s | %s | %s | %s", "BaseFragment", action, label, "parameters = $parameters")
        )

        // context is passed as is and is null if the fragment has been detached.
        if (parameters is DialogEvent) {
            dialogUtil.show(context, parameters)
        } else if (parameters is ActionParameters) {
            parameters.action.invoke()
        } else if (parameters is OpenTileUriEvent) {
            val uriFactory = ImageUriFactory.Companion

            // The schema alone picks the branch. A null result from uriTypeFor is handled together
            // with UNSUPPORTED below.
            when (uriFactory.uriTypeFor(parameters.schema)) {
                ImageUriFactory.ImageUriType.DEEP_LINK -> {
                    openUri(uriFactory.createTileUri(parameters.schema, parameters.uri))
                }
                ImageUriFactory.ImageUriType.DOWNLOAD -> {
                    // Tries to launch an installed app by the package named in appUrlScheme. When
                    // no launch intent comes back (app not installed, or the fragment detached),
                    // it falls back to opening the tile URI.
                    var intent = context?.packageManager?.getLaunchIntentForPackage(parameters.appUrlScheme.orEmpty())
                    if (intent == null) {
                        val tileDeepLinkUri = uriFactory.createTileUri(parameters.schema, parameters.uri)
                        openUri(tileDeepLinkUri)
                    } else {
                        // NEW_TASK is added before the launch intent is started.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                    }
                }
                ImageUriFactory.ImageUriType.PHONE -> {
                    val uri = uriFactory.createUri(2, parameters.uri)
                    // Dialling is handed to runWithPermissions together with the CALL_PHONE
                    // permission and the dialog event to show when that permission is refused,
                    // rather than being started directly.
                    ApiHelper.runWithPermissions(
                        activity = activity,
                        permissions = arrayOf(android.Manifest.permission.CALL_PHONE),
                        permissionErrorEvent = DialogShowPermissionBlockedErrorEvent(
                            rationaleMessage = "This action cannot be completed without the requested permission",
                            blockedMessage = "This action cannot be completed without the requested permission"
                        ),
                        doAction = DialNumberAction(
                            owner = this,
                            uri = uri
                        )
                    )
                }
                ImageUriFactory.ImageUriType.EMAIL -> {
                    // The event's URI is ignored, and the generic support email is composed
                    // instead.
                    sendSupportEmail()
                }
                ImageUriFactory.ImageUriType.UNSUPPORTED, null -> {
                    // The error dialog is shown only while attached. Detached, the event is
                    // silently dropped.
                    if (activity != null) {
                        dialogUtil.show(activity, DefaultErrorEvent())
                    }
                }
                ImageUriFactory.ImageUriType.WEB_VIEW -> {
                    val uri = uriFactory.createTileUri(parameters.schema, parameters.uri)
                    // openInternal chooses the in-app web screen, which gets the title plus the
                    // URI string wrapped in WebViewDependencies and serialized to JSON, over an
                    // external viewer.
                    if(parameters.openInternal) {

                        ApiHelper.navigateTo(
                            navController = findNavController(),
                            fragmentContext = requireContext(),
                            destinationId = R.id.nav_fragment_web,
                            parameters = bundleOf(
                                "title" to parameters.title,
                                "dependencies" to Gson().toJson(WebViewDependencies(uri.toString()))
                            )
                        )
                    }else{
                        openUri(uri)
                    }

                }
            }
        } else if (parameters is OpenBrowserEvent) {
            val uri = ImageUriFactory.createUri(1, parameters.url)
            // Same launch-then-fallback as openUri: a missing handler is recorded as a non-fatal
            // and turns into the generic error dialog.
            Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }.also {
                try {
                    startActivity(it)
                } catch (anfe: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(anfe)
                    if (activity != null) {
                        dialogUtil.show(activity, DefaultErrorEvent())
                    }
                }
            }
        } else if (parameters is AppSectionParameters) {
            when (parameters.section) {
                AppSection.UPGRADE_TO_PREMIUM -> {
                    // The upgrade screen is started as a separate activity, not through the
                    // navigation graph.
                    startActivity(
                        Intent(context, UpgradeActivity::class.java)
                    )
                }
                AppSection.CALL_CUSTOMER_SERVICE -> {
                    ApiHelper.runWithPermissions(
                        activity = activity,
                        permissions = arrayOf(android.Manifest.permission.CALL_PHONE),
                        permissionErrorEvent = DialogShowPermissionBlockedErrorEvent(
                            rationaleMessage = "This action cannot be completed without the requested permission",
                            blockedMessage = "This action cannot be completed without the requested permission"
                        ),
                        doAction = CustomerServiceCallAction(
                            fragment = this
                        )
                    )
                }
                AppSection.EMAIL_CUSTOMER_SERVICE -> {
                    sendSupportEmail()
                }
                else -> {
                    // Any other section is only recorded as a non-fatal exception, and the user
                    // sees nothing.
                    FirebaseCrashlytics.getInstance().recordException(Exception("Unhandled parameters for OpenAppSectionEvent: parameters = $parameters"))
                }
            }
        } else if (parameters is NavigateDownEvent<*>) {
            // dependencies is serialized to JSON under the "dependencies" key next to "title". The
            // destination must parse it back into the matching type.
            ApiHelper.navigateTo(
                navController = findNavController(),
                fragmentContext = requireContext(),
                destinationId = parameters.destinationId,
                parameters = bundleOf(
                    "title" to parameters.title,
                    "dependencies" to Gson().toJson(parameters.dependencies)
                )
            )
        } else if (parameters is NavigateParameters) {
            var navController: NavController? = null
            // This only tests that destinationId is non-null. With an id, the stack pops back to
            // that destination, and inclusive (false when null) also removes the destination
            // itself. Without an id, one entry is popped.
            if (parameters.destinationId?.toInt() != null) {
                navController = findNavController()
                navController.popBackStack(parameters.destinationId, parameters.inclusive ?: false)

            } else {
                navController = findNavController()
                navController.popBackStack()
            }

        } else if (parameters is ToastParameters) {
            // Precedence is literal message text, then the string resource. If neither is set, an
            // AssertionError is recorded and an empty toast is still shown.
            val toastMessage = when {
                !parameters.message.isNullOrEmpty() -> parameters.message.orEmpty()
                parameters.messageResource != null -> {
                    requireContext().getString(parameters.messageResource)
                }
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(
                        AssertionError("Message should have been populated")
                    )
                    ""
                }
            }
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // toast is requested.
            Toast.makeText(
                requireActivity().baseContext,
                toastMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Every exception is swallowed. When detached, the null system service fails the cast, and
     * that failure is discarded.
     */
    fun hideKeyboard() {
        try {
            // Falls back to a new view when nothing has focus.
            val view = this.activity?.currentFocus ?: View(activity)

            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The merchant, its latitude and its longitude must all be non-null. For latitude 40.1 and
     * longitude -75.2, the query ends with "q=loc:40.1,-75.2".
     */
    fun showMerchantMap(merchant : Merchant?) {
        val category = "BaseFragment"
        val action = "User Clicked"
        val label = "onMapForMerchantSelected"
        val value = ""
        FirebaseCrashlytics.getInstance().log(
            String.format("%s | %s | %s | %s", category, action, label, value)
        )
        // The merchant?. safe calls also cover a null merchant, which therefore takes the error
        // branch.
        if (merchant?.latitude!= null && merchant?.longitude!= null) {
            val queryString = StringBuilder()
                .append("http://maps.google.com/maps?q=loc:")
                .append(merchant?.latitude)
                .append(",")
                .append(merchant?.longitude)
                .toString()
            val uri = ImageUriFactory.createUri(0, queryString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            // The recorded message includes discountLocationId, which reads as null when the
            // merchant itself was null.
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "Cannot show map for merchant. Merchant or late/long was null. DiscountLocationId = ${merchant?.discountLocationId}"
                )
            )
            dialogUtil.show(context, DefaultErrorEvent())
        }
    }

    /**
     * Typed NavDirections are preferred when given. Otherwise it falls back to the event's
     * destinationId with the same title and JSON "dependencies" bundle as handleParameters. Both
     * paths pass previousDestination.
     */
    fun navigateWithDirections(parameters: NavigateDownEvent<*>, navDirections: NavDirections?) {

        if (navDirections != null) {
            val navController = findNavController()
            ApiHelper.navigateToDirections(
                navController = navController,
                fragmentContext = requireContext(),
                direction = navDirections,
                previousDestination = parameters.previousDestination()
            )
        } else {
            val navController = findNavController()
            ApiHelper.navigateTo(
                navController = navController,
                fragmentContext = requireContext(),
                destinationId = parameters.destinationId,
                parameters = bundleOf(
                    "title" to parameters.title,
                    "dependencies" to Gson().toJson(parameters.dependencies)
                ),
                previousDestination = parameters.previousDestination()
            )

        }
    }

    /**
     * Shared by the deep-link, download fallback and external web paths. A missing handler is
     * recorded as a non-fatal and shown as the generic error dialog while attached.
     */
    fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(anfe)
            if (activity != null) {
                dialogUtil.show(activity, DefaultErrorEvent())
            }
        }
    }

    /**
     * Shows or hides the action bar and the bottom navigation according to
     * [isNavigationVisible] and [isBottomNavVisible].
     */
    fun updateNavigationVisibility() {
        (activity as MainActivity?)?.run {
            supportActionBar?.run {
                if (isNavigationVisible) {
                    show()
                } else {
                    hide()
                }
            }
        }
        (activity as MainActivity?)?.run {
            (findCachedView(R.id.navigation) as BottomNavigationView).visibility = if (isBottomNavVisible) View.VISIBLE else View.GONE
        }
    }


    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onResume() {
        super.onResume()
        // toString on a null title yields the text "null", so a screen without an action bar title
        // is logged as "null".
        val title = (activity as AppCompatActivity).supportActionBar?.title.toString()
        val childClassSimpleName = this::class.java.simpleName
        val childCalss = "Fragment: $childClassSimpleName"
        FirebaseCrashlytics.getInstance().log(
            String.format("%s | %s | %s | %s", "Screen View", childCalss, "Actionbar Title: $title", "")
        )
        // The screen-view event pairs the action bar title with the concrete subclass name, so
        // every subclass is reported without its own code.
        FirebaseAnalytics.getInstance(appContext).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to title,
                FirebaseAnalytics.Param.SCREEN_CLASS to childClassSimpleName
            )
        )
        FirebaseCrashlytics.getInstance().log(
            "Current Screen Info: title=$title childClassSimpleName=${childClassSimpleName}"
        )
    }

    /**
     * Builds a diagnostic text block (device, OS, app version, location and permission state,
     * notification preferences and saved timestamps) as the body of an email to customer service,
     * then opens a chooser.
     */
    fun sendSupportEmail() {
        val androidModel = Build.MODEL
        val androidMaker = Build.MANUFACTURER
        val androidVersion = StringBuilder("android : ")
        // The app name is resolved by resource name at runtime rather than through R.
        val appName = appContext.resources.getText(appContext.resources.getIdentifier("app_name", "string", "com.GalneVio"))
        val appVersionName = "9.4.2.1"
        val appBuildVersion = 20402001

        androidVersion.append(Build.VERSION.RELEASE)

        // Reflection finds every VERSION_CODES constant equal to the running SDK level. On API 33
        // it appends " : TIRAMISU : sdk=33". For static fields the Any() receiver is ignored. If
        // reading a field fails, it keeps -1 and is skipped.
        val fields = Build.VERSION_CODES::class.java.fields
        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1

            try {
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                androidVersion.append(" : ").append(fieldName).append(" : ").append("sdk=").append(fieldValue)
            }
        }

        val placeManagerEnabled = PlaceManager.getInstance().isMonitoring
        val sharedPreferences = settings
        // Each stored value falls back to "Unknown" when its key was never written.
        val lastOnVisitStartDate = sharedPreferences.getString("LAST_ON_VISIT_START_DATE", "Unknown")
        val lastSendLocalNoteDate =
            sharedPreferences.getString("LAST_SEND_LOCAL_NOTE_DATE", "Unknown")
        val lastLocationSettingsChangeDate =
            sharedPreferences.getString("LAST_LOCATION_SETTINGS_CHANGE_DATE", "Unknown")
        val lastGimbalCallbackDate =
            sharedPreferences.getString("LAST_GIMBAL_CALLBACK_DATE", "Unknown")
        val lastGimbalCallbackResponseValid =
            sharedPreferences.getString("LAST_GIMBAL_CALLBACK_RESPONSE_VALID", "Unknown")
        val gpsProviderEnabled = sharedPreferences.getString("GPS_PROVIDER_ENABLED", "Unknown")
        val networkEnabled = sharedPreferences.getString("NETWORK_ENABLED", "Unknown")
        // Reformats a map-style string into an indented list. "{A=true,b=false}" becomes "\n    a:
        // true\n    b: false\n". An absent key yields an empty string.
        val notePrefs = sharedPreferences.getString("notePrefs", "")?.let {
            it.replace("{", "\n    ")
                .replace(",", "\n    ")
                .replace("=", ": ")
                .replace("}", "\n")
                .lowercase(Locale.US)
        }

        val isFineLocationAllowed = ApiHelper.hasPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val isCoarseLocationAllowed = ApiHelper.hasPermission(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Background location permission exists only from Android Q. Earlier versions report a
        // fixed string instead of a boolean.
        val isBackgroundLocationAllowed =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ApiHelper.hasPermission(appContext, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) else "Not applicable for this this version of Android"
        val isCameraAllowed = ApiHelper.hasPermission(appContext, android.Manifest.permission.CAMERA)
        val isCallPhoneAllowed = ApiHelper.hasPermission(appContext, android.Manifest.permission.CALL_PHONE)
        val isGpsEnabled = (appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // A non-empty value for this secure setting is read as location services being on.
        val isOsLocationServicesEnabled =
            !TextUtils.isEmpty(Settings.Secure.getString(uiUtil.appContext.contentResolver, "location_providers_allowed"))
        // apply builds the text, and run then appends the channel line and returns the final
        // String.
        val customerServiceEmail = StringBuilder().apply {
            append("\n\n\nDevice Information:")
                .append("\nDevice Type: Android")
                .append("\nDevice Model: ")
                .append(androidMaker)
                .append(" ")
                .append(androidModel)
                .append("\nOS version: ")
                .append(androidVersion)
                .append("\nApp Name: ")
                .append(appName)
                .append("\nApp Version: ")
                .append(appVersionName)
                .append("\nApp Build Version: ")
                .append(appBuildVersion)
                .append("\n\nDevice Settings: ")
                .append("\nOS Location Services Enabled: ")
                .append(isOsLocationServicesEnabled)
                .append("\nGPS Enabled: ")
                .append(isGpsEnabled)
                .append("\n\nApp Permissions: ")
                .append("\nAccess Background Location: ")
                .append(isBackgroundLocationAllowed)
                .append("\nAccess Fine Location: ")
                .append(isFineLocationAllowed)
                .append("\nAccess Course Location: ")
                .append(isCoarseLocationAllowed)
                .append("\nAccess Camera: ")
                .append(isCameraAllowed)
                .append("\nCall Phone: ")
                .append(isCallPhoneAllowed)
                .append("\nNotification Preferences: ")
                .append(notePrefs)
                .append("\n\n App State:")
                .append("\nLast Notifiable Event Date: ")
                .append(lastOnVisitStartDate)
                .append("\nLast Notification Date: ")
                .append(lastSendLocalNoteDate)
                .append("\nLast Settings Change Detected: ")
                .append(lastLocationSettingsChangeDate)
                .append("\nGM: ")
                .append(placeManagerEnabled)
                .append("\nLast GC Date: ")
                .append(lastGimbalCallbackDate)
                .append(" ")
                .append("(")
                .append(lastGimbalCallbackResponseValid)
                .append(")")
                .append("\nGPS Provider Enabled: ")
                .append(gpsProviderEnabled)
                .append("\nNetwork Enabled: ")
                .append(networkEnabled)
                .append("\nUsing Zip: ")
                .append(geoHelper.isLocationUnknown())
        }.run {
            // Reports only whether the main notification channel's importance is IMPORTANCE_NONE,
            // which shows as Off. Any other importance level shows as On.
            val notificationChannelImportance =
                (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(
                    "GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID"
                ).importance
            val isMainChannelOff = notificationChannelImportance == NotificationManager.IMPORTANCE_NONE
            append("\n Main Notification Channel Status: ")
                .append(if (isMainChannelOff) "Off" else "On")
                .toString()
        }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 type narrows the chooser to email-capable apps. Recipient and
            // subject come from string resources.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.customer_service_email)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.customer_service_email_subject))
            putExtra(Intent.EXTRA_TEXT, customerServiceEmail)
        }

        try {
            // With no email client available, a short toast replaces the chooser.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: android.content.ActivityNotFoundException) {
            Toast.makeText(appContext, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The hook runs after the superclass has finished its own view teardown.
        onDestroyViewCleanup()
    }

    /**
     * The default is a no-op, so subclasses without view cleanup need not override it.
     */
    open fun onDestroyViewCleanup () {
        // Override in child if you need to do cleanup to views in onDestroyView
    }
}
