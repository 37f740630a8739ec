/*
 * Broadcast receiver that, on a location-providers-changed broadcast, checks whether the GPS and
 * network providers are enabled. It saves both flags as strings, with a timestamp, in the private
 * BazPrefs preferences. If reading or saving fails, the exception goes to Crashlytics and the
 * timestamp key is set to an error marker instead.
 */
package com.galnevio.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The LocationProviderChangedReceiver class.
 *
 * - This class is a broadcast receiver for Location changed settings
 * - It records the GPS and network provider Enable/Disable states
 *
 */

class LocationProviderChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when {
            // The action string is matched as a regex pattern. Any other action falls through the
            // when, and nothing is written.
            intent.action!!.matches(Regex(LocationManager.PROVIDERS_CHANGED_ACTION)) -> {
                val settings = context.getSharedPreferences(
                    "BazPrefs", Context.MODE_PRIVATE
                )

                try {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // apply persists asynchronously. The flags are stored as the strings "true" or
                    // "false", and the timestamp uses a US-locale 12-hour clock with an AM/PM
                    // marker.
                    settings.edit()
                        .putString("LAST_LOCATION_SETTINGS_CHANGE_DATE", SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US).format(Calendar.getInstance().time))
                        .putString("GPS_PROVIDER_ENABLED", gpsEnabled.toString())
                        .putString("NETWORK_ENABLED", networkEnabled.toString())
                        .apply()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Only the timestamp key is overwritten here; the previously saved provider
                    // flags keep their old values.
                    settings.edit().putString("LAST_LOCATION_SETTINGS_CHANGE_DATE", "Error Encountered").apply()
                }
            }
        }
    }

    companion object
}
