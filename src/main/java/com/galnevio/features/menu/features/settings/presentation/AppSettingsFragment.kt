/*
 * Builds a settings screen whose list rows come from three view-model LiveData lists: security,
 * preference and extra (muted merchant) rows. onCreate creates the adapter and the local mute
 * database that later callbacks rely on. onCreateView wires each LiveData list into the adapter.
 * onStart reloads the mutes and shows a dialog listing any permission, notification-channel or
 * location-provider problems. Toggles come back through onSettingToggled, which writes
 * SharedPreferences, may clear SecureStore entries and rebuilds rows. It can also post an Event to
 * resultLiveData, which handleParameters then turns into location monitoring changes or a
 * biometric enrollment prompt.
 */
package com.galnevio.features.menu.features.settings.presentation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.LinkedList
import javax.inject.Inject
import androidx.appcompat.app.AlertDialog
import unnamed.ApiHelper
import unnamed.Event
import unnamed.enclosingMethodName
import unnamed.AppSettingsAdapter
import unnamed.BaseFragment
import unnamed.BiometricEnrollSuccess
import unnamed.BiometricErrorHandler
import unnamed.BiometricFailedHandler
import unnamed.BiometricPreferences as BiometricHelper
import unnamed.PlaceManager as LocationMonitor
import unnamed.MerchantDetails
import unnamed.MerchantDetailsSource
import unnamed.MessageEvent
import unnamed.MuteDatabase
import unnamed.NotePlace as MuteRecord
import unnamed.NotificationCancelListener
import unnamed.AppSettingsSwitchItem as NotificationPrefItem
import unnamed.NotificationSettings
import unnamed.Resource
import unnamed.SecureStore
import unnamed.SettingsClickListener
import unnamed.StartOrStopLocationMonitoringEvent
import unnamed.UiEvent
import unnamed.UpdateNotificationPreferenceRequest
import unnamed.UpdateNotificationPrefsViewModel

class AppSettingsFragment: BaseFragment(), AppSettingsAdapter.Listener {
    /**
     * The view model is built through modelFactory; its settings, session and services are shared
     * state for every toggle handler below.
     */
    val viewModel by viewModels<UpdateNotificationPrefsViewModel> { modelFactory }
    /**
     * Assigned in onCreate, before onCreateView and onStart read it in the fragment lifecycle.
     */
    private lateinit var mAdapter: AppSettingsAdapter
    /**
     * Opened in onCreate; loadMutes and deleteMute read and write the mutes table through it.
     */
    private lateinit var db: MuteDatabase
    
    /**
     * Injected helper used both to test biometric availability in onResume and to build the
     * enrollment prompt in handleParameters.
     */
    @Inject
    lateinit var biometricUtils: BiometricHelper

    companion object {}

    /**
     * Runs on every start, so mutes are reloaded and the configuration checks repeat each time the
     * screen becomes visible. Each failed check appends one message; the two flags decide which
     * dialog buttons appear. Any exception is recorded to Crashlytics and no dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        loadMutes()

        try {
            val context: Context = appContext
            var isConfigurationIssueDetected: Boolean = false
            var isLocationOff: Boolean = false
            val message: MutableList<String> = ArrayList()

            // Both fine and coarse location must be granted; missing either one produces the same
            // single message.
            if (!hasPermissions(
                    context,
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                )
            ) {
                message.add(getString(R.string.missing_location_permission))
                isConfigurationIssueDetected = true
            }

            // The background location permission is only checked on Q and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !hasPermissions(context, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
            ) {
                message.add(getString(R.string.missing_background_location))
                isConfigurationIssueDetected = true
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel: NotificationChannel =
                notificationManager.getNotificationChannel("GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID")
            // IMPORTANCE_NONE means notifications on this channel are blocked, which counts as a
            // configuration issue, so it enables the app settings button.
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                isConfigurationIssueDetected = true
                message.add(getString(R.string.notifications_is_off))
            }

            // This setting holds a comma-separated list of enabled location providers;
            // TextUtils.isEmpty treats both null and "" as location being off.
            val locationProviders = Settings.Secure.getString(
                uiUtil.appContext.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            if (TextUtils.isEmpty(locationProviders)) {
                isLocationOff = true
                message.add(getString(R.string.location_is_off))
            }

            // Messages are joined with a blank line between them, so ["A", "B"] becomes "A\n\nB"
            // with no leading separator.
            if (message.size > 0) {
                var msg: String = ""
                for (i in message.indices) {
                    val item: String = message.get(i)
                    if (i > 0) {
                        msg += "\n\n"
                    }
                    msg += item
                }

                val builder = AlertDialog.Builder(
                    requireContext(),
                    R.style.AppCompatAlertDialogStyle
                )
                // Permission and notification problems get the app settings button; the two
                // SettingsClickListener instances differ only in their first argument.
                if (isConfigurationIssueDetected) {
                    builder.setPositiveButton(
                        getString(R.string.app_settings),
                        SettingsClickListener(0, this, message)
                    )
                }
                // Only an empty provider list adds the location settings button, so a dialog with
                // only permission issues has no negative button.
                if (isLocationOff) {
                    builder.setNegativeButton(
                        getString(R.string.location_settings),
                        SettingsClickListener(1, this, message)
                    )
                }

                builder.setNeutralButton(getString(R.string.cancel), NotificationCancelListener.INSTANCE)
                // The plural title is chosen from the message count, e.g. one issue versus three
                // issues.
                builder.setTitle(
                    resources.getQuantityString(
                        R.plurals.configuration_issues,
                        message.size
                    )
                )

                builder.setMessage(msg)

                val dialog = builder.create()
                dialog.show()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
    
    /**
     * Reads every row of the mutes table into MuteRecord objects and wraps each one in a
     * MerchantDetails row. It then replaces extraItems, whose observer pushes the list to the
     * adapter. An empty table still posts an empty list, which clears the muted rows.
     */
    private fun loadMutes() {
        // get all mutes
        val serviceMarkers: ArrayList<MerchantDetailsSource> = ArrayList<MerchantDetailsSource>()
        val records: MutableList<MuteRecord> = LinkedList<MuteRecord>()
        val writableDatabase = db.writableDatabase

        var markerItem: MuteRecord? = null
        val sql = "SELECT  * FROM mutes"
        val cursor: Cursor = writableDatabase.rawQuery(sql, null)
        if (cursor.moveToFirst()) {

            do {
                markerItem = MuteRecord()
                
                // Columns are read by position, so the table's column order must match these
                // indexes; a non-numeric id makes parseInt throw.
                markerItem.id = Integer.parseInt(cursor.getString(0))
                markerItem.merchName = cursor.getString(1)
                markerItem.merchCity = cursor.getString(2)
                markerItem.merchState = cursor.getString(3)
                markerItem.merchLat = cursor.getDouble(4)
                markerItem.merchLogoURL = cursor.getString(5)
                markerItem.merchAddress = cursor.getString(6)
                records.add(markerItem)
            } while (cursor.moveToNext())
        }
        cursor.close()

        if (markerItem != null) {
            val sMarker = "" + " getAllMutes() " + markerItem
        }
        // The LinkedList is copied into an ArrayList before mapping; the mapping loop's markerItem
        // shadows the outer variable.
        val noteRecords: ArrayList<MuteRecord> = ArrayList<MuteRecord>(records)

        for (markerItem in noteRecords) {
            val b: String? = markerItem.merchName
            val g: String? = markerItem.merchAddress
            // The city and state are joined into one line, e.g. "Austin" and "TX" give "Austin,
            // TX"; a null part is concatenated as the text "null".
            val state: String? = markerItem.merchCity + ", " + markerItem.merchState
            val f: String? = markerItem.merchLogoURL
            // The MuteRecord itself is kept inside the row so deleteMute can recover its database
            // id.
            serviceMarkers.add(MerchantDetails(b, g, state, f, markerItem))
        }

        // Setting value directly requires the main thread; observers registered in onCreateView
        // receive it.
        viewModel.extraItems.value = serviceMarkers
    }
    
    /**
     * Locates the tapped row in the current extraItems by equality and deletes its table row by
     * id. It then reloads, so the list always mirrors the table rather than being edited in
     * memory.
     */
    override fun deleteMute(item: MerchantDetails) {
        val mutes = viewModel.extraItems.value
        // If extraItems is null nothing happens; if no element equals item, first throws
        // NoSuchElementException.
        val merchantDetailsToDelete = mutes?.first { it == item } as MerchantDetails?
        merchantDetailsToDelete?.notePlace?.let {
            val writableDatabase = db.writableDatabase
            // The id is bound as a string argument to the "id = ?" placeholder rather than
            // concatenated into the SQL.
            writableDatabase.delete("mutes", "id = ?", arrayOf<String?>(it.id.toString() + ""))
            writableDatabase.close()
            
            val sMarker = "" + "deleteMute $it"
            // Reloading after close works because db.writableDatabase is requested again inside
            // loadMutes.
            loadMutes()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not the view, so events are received even while no
        // view exists; only content returned by getContentIfNotHandled is passed on.
        viewModel.resultLiveData.observe(this) { result ->
            result.getContentIfNotHandled()?.let(::handleParameters)
        }

        mAdapter = AppSettingsAdapter(this, appContext)
        
        db = MuteDatabase(appContext)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() here is the same view passed in, and the layout manager must be set for
        // the RecyclerView to lay out rows.
        requireView().findViewById<RecyclerView>(R.id.appSettingsItems).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    /**
     * Handles the two event types this screen posts and delegates any other UiEvent to
     * BaseFragment. Each handled event is first written to the Crashlytics log as
     * "AppSettingsFragment | action | class | parameters".
     */
    override fun handleParameters(parameters: UiEvent) {
        when (parameters) {
            is StartOrStopLocationMonitoringEvent -> {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "AppSettingsFragment",
                        action,
                        label,
                        "parameters = $parameters"
                    )
                )
                // The isMonitoring checks make repeated events harmless: monitoring is started
                // only when stopped and stopped only when running.
                if (parameters.shouldMonitor) {
                    if (!LocationMonitor.getInstance().isMonitoring) {
                        LocationMonitor.getInstance().startMonitoring()
                    }
                } else {
                    if (LocationMonitor.getInstance().isMonitoring) {
                        LocationMonitor.getInstance().stopMonitoring()
                    }
                }
            }

            is MessageEvent -> {
                val action = enclosingMethodName {}
                val label = parameters::class.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "AppSettingsFragment",
                        action,
                        label,
                        "parameters = $parameters"
                    )
                )

                when (parameters.message) {
                    MessageEvent.Companion.MessageKind.ShowEnableBiometricsDialog -> {
                        // Only start the enrollment prompt when the device can authenticate with biometrics
                        if (biometricUtils.canAuthenticate(appContext) == BiometricManager.BIOMETRIC_SUCCESS) {
                            // The cast fails with ClassCastException if the fragment is hosted by
                            // any other activity. The prompt callbacks all receive this fragment.
                            val activity = requireActivity() as MainActivity
                            val prompt = biometricUtils.createPrompt(
                                activity,
                                BiometricEnrollSuccess(this),
                                BiometricFailedHandler(this),
                                BiometricErrorHandler(this)
                            )
                            // A failure to show the prompt is recorded rather than thrown, so the
                            // toggle stays unsaved and the screen keeps running.
                            try {
                                prompt.authenticate(biometricUtils.createEnablePromptInfo(requireActivity()))
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        } else {
                            // No prompt is shown and USE_BIOMETRIC_SECURITY_PREF is not written
                            // here, so the stored value stays as it was.
                            FirebaseCrashlytics.getInstance().recordException(
                                AssertionError(
                                    "Cannot enable biometrics because canAuthenticate() did not return BIOMETRIC_SUCCESS"
                                )
                            )
                        }
                    }
                    else -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(AssertionError("Unhandled MessageEventType: ${parameters.message}"))
                    }
                }
            }

            else -> super.handleParameters(parameters)
        }
    }

    /**
     * Observers use viewLifecycleOwner so they are dropped with the view and registered afresh
     * when the view is recreated. Each list replaces one adapter section before refresh.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()
        
        viewModel.securityItems.observe(viewLifecycleOwner) { items ->
            mAdapter.apply {
                securityItems = items
                refresh()
            }
        }
        
        viewModel.prefItems.observe(viewLifecycleOwner) { items ->
            mAdapter.apply {
                prefItems = items
                refresh()
            }
        }
        
        viewModel.extraItems.observe(viewLifecycleOwner) { items ->
            mAdapter.apply {
                extraItems = items
                refresh()
            }
        }
        
        return inflater.inflate(R.layout.fragment_app_settings, container, false)
    }

    /**
     * Biometric availability is re-evaluated on each resume, so security rows reflect enrollment
     * changes made outside the app.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply { 
            biometricEnabled = biometricUtils.canAuthenticate(appContext) == BiometricManager.BIOMETRIC_SUCCESS
            buildSecurityItems()
        }
    }

    /**
     * Dispatches by the toggled row's label resource: two security switches, and every other label
     * treated as a notification preference.
     */
    override fun onSettingToggled(item: NotificationPrefItem) {
        when(item.labelResourceId) {
            R.string.remember_me_and_auto_login -> {
                viewModel.apply {
                    settings.edit()
                        .putBoolean("REMEMBER_ME_AND_AUTO_LOGIN", item.isChecked)
                        .apply()

                    // Turning remember me on forces biometric security off, since the stored value
                    // is !isChecked, which is false. Turning it off leaves biometrics untouched.
                    if (item.isChecked) {
                        settings.edit()
                            .putBoolean("USE_BIOMETRIC_SECURITY_PREF", !item.isChecked)
                            .apply()
                    } else if (!settings.getBoolean("USE_BIOMETRIC_SECURITY_PREF", false)) {
                        // Remove the EUN and EPW secure store entries when neither remember me
                        // nor biometric security is in use
                        SecureStore.remove("EUN")
                        SecureStore.remove("EPW")
                    }

                    buildSecurityItems()
                }
            }
            R.string.use_biometric_security -> {
                viewModel.apply {
                    // Enabling biometrics with remember me on only posts the dialog event; the
                    // preference is not saved in this branch. Every other case, including checking
                    // it while remember me is off, writes isChecked directly.
                    if (item.isChecked && isRememberMe()) {
                        resultLiveData.value = Event(
                            MessageEvent(MessageEvent.Companion.MessageKind.ShowEnableBiometricsDialog)
                        )
                    } else {
                        if (!item.isChecked && !isRememberMe()) {
                            // Remove the EUN and EPW secure store entries when neither biometric security
                            // nor remember me is in use
                            SecureStore.remove("EUN")
                            SecureStore.remove("EPW")
                        }

                        viewModel.settings.edit()
                            .putBoolean("USE_BIOMETRIC_SECURITY_PREF", item.isChecked)
                            .apply()
                        
                        buildSecurityItems()
                    }
                }
            }
            else -> {
                // These are all notification related 
                val notifyPrefs = viewModel.settings.getString("notePrefs", "")
                // The stored JSON is parsed, edited field by field below, and written back under
                // the same key.
                var notePrefs = Gson().fromJson(
                    notifyPrefs,
                    NotificationSettings::class.java
                )

                // Only the favorites-only switch sets boost to "favs"; otherwise it is derived
                // from the recomputed on flag.
                var boost : String? = null
                when (item.labelResourceId) {
                    // Favorites-only is exclusive: turning it on clears every category, and
                    // turning any category on clears favs.
                    R.string.label_receive_only_favorite_merchant_offers -> if (item.isChecked) {
                        notePrefs.shopping = false
                        notePrefs.dining = false
                        notePrefs.fuel = false
                        notePrefs.other = false
                        notePrefs.favs = true
                        boost = "favs"
                    } else {
                        notePrefs.favs = false
                    }

                    R.string.label_receive_shopping_offers -> if (item.isChecked) {
                        notePrefs.shopping = true
                        notePrefs.favs = false
                    } else {
                        notePrefs.shopping = false
                    }

                    R.string.label_receive_dining_offers -> if (item.isChecked) {
                        notePrefs.dining = true
                        notePrefs.favs = false
                    } else {
                        notePrefs.dining = false
                    }

                    R.string.label_receive_other_offers -> if (item.isChecked) {
                        notePrefs.other = true
                        notePrefs.favs = false
                    } else {
                        notePrefs.other = false
                    }

                    R.string.fuel_notifications_setting -> if (item.isChecked) {
                        notePrefs.fuel = true
                        notePrefs.favs = false
                    } else {
                        notePrefs.fuel = false
                    }

                    // The master switch turns on shopping, dining and fuel but not other or favs;
                    // turning it off clears every flag.
                    R.string.label_turn_on_notifications -> if (item.isChecked) {
                        notePrefs.on = true
                        notePrefs.shopping = true
                        notePrefs.dining = true
                        notePrefs.fuel = true
                    } else {
                        notePrefs.on = false
                        notePrefs.shopping = false
                        notePrefs.dining = false
                        notePrefs.fuel = false
                        notePrefs.other = false
                        notePrefs.favs = false
                    }
                }

                val hasFuel = viewModel.settings.getBoolean("FUEL_ENABLED", false)
                // Fuel counts as off unless FUEL_ENABLED is set and fuel notifications are turned on
                val hasFuelOff = if (hasFuel) !notePrefs.fuel else true
                
                // on is recomputed after the switch logic, overriding the master switch. For
                // example, unchecking dining when it was the only flag set makes on false and
                // boost "off".
                notePrefs.on = notePrefs.dining
                        || notePrefs.shopping
                        || notePrefs.other
                        || !hasFuelOff
                        || notePrefs.favs
                
                if (boost == null) {
                    boost = if (notePrefs.on) "on" else "off"
                }

                // This event goes through the resultLiveData observer into handleParameters, which
                // starts or stops location monitoring to match on.
                viewModel.resultLiveData.value = Event(StartOrStopLocationMonitoringEvent(notePrefs.on))

                // Persist the preferences
                viewModel.settings.edit().putString("notePrefs", Gson().toJson(notePrefs)).apply()

                // If the stored default differs from the current value, update the notification preferences
                val notePrefsDefault: String? = viewModel.settings.getString("notePrefsDefault", "")
                // The server request is sent only when boost differs from notePrefsDefault; e.g. a
                // stored "on" and a computed "on" send nothing.
                if (notePrefsDefault != boost) {
                    val notification = UpdateNotificationPreferenceRequest(
                        viewModel.session.currentUser.memberId,
                        boost,
                        "NotificationPreference"
                    )

                    viewModel.updateNotificationPreferencesService.updateNotificationPreferences(
                        notification
                    )
                }
                    
                // Rows are rebuilt so switches changed as side effects, such as favs being
                // cleared, show their new state.
                viewModel.loadPrefItems()
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty array returns true.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ApiHelper.hasPermission(context, it) }
}
