/*
 * Turns place visits reported by the Gimbal SDK into local notifications. handleVisitStart records
 * the time and stops if the member is signed out or no location is known. Otherwise it sends the
 * coordinates and any discount location id to the info service, with this object as listener. The
 * reply lands in onMerchantReceived or onError, which record the callback time and outcome; a
 * merchant must pass the saved notification settings and the mute database before notify posts it.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.gimbal.android.Visit
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The service that asks the server for the offers near a visited place. */
typealias SettingsService = GimbalInfoService

/**
 * Turns the beacon/geofence SDK's place visits into merchant notifications: a visit asks the
 * server for the nearest merchant with an in-store offer, and a merchant the member wants to hear
 * about (notifications on, not muted) is posted as a notification that opens its screen.
 */
class SettingsStore(
    @JvmField val environment: ApiUrls,
    private val service: SettingsService,
    private val session: UserSession,
    private val preferences: SharedPreferences,
    @JvmField val appContext: Context,
) : GimbalInfoService.GimbalInfoListener {

    fun handleVisitStart(visit: Visit) {
        // Written before any check, so it records every visit, even when signed out or without a
        // location.
        preferences.edit().putString("LAST_ON_VISIT_START_DATE", now()).apply()
        // A missing key counts as signed out, so nothing is sent until SignedOut has been stored
        // as false.
        if (preferences.getBoolean("SignedOut", true)) return
        // With no fix from any provider, the visit ends here and no server call is made.
        val location = lastKnownLocation() ?: return
        val params = mutableMapOf(
            "latitude" to location.latitude.toString(),
            "longitude" to location.longitude.toString(),
        )
        (visit.place?.attributes as? MapPlaceAttributes)?.values?.get("DiscountLocationId")?.let {
            params["discountLocationId"] = it
        }
        // The listener is set on every visit, just before the request, so the reply comes back to
        // this instance.
        service.setListener(this)
        service.getGimbalInfo(params)
    }

    override fun onMerchantReceived(merchant: Merchant) {
        preferences.edit().putString("LAST_GIMBAL_CALLBACK_DATE", now())
            .putString("LAST_GIMBAL_CALLBACK_RESPONSE_VALID", "true").apply()
        // The settings are stored as JSON; if none are saved, both checks below pass and every
        // merchant that is not muted is posted.
        val notePrefs = preferences.getString("notePrefs", null)
            ?.let { Gson().fromJson(it, NotificationSettings::class.java) }
        if (notePrefs != null && !notePrefs.on) return
        // With favs on, a merchant whose favoriteId is null is skipped.
        if (notePrefs?.favs == true && merchant.favoriteId == null) return
        // The mute lookup needs both latitude and name; a merchant missing either one is never
        // treated as muted.
        val muted = merchant.latitude != null && merchant.merchantName != null &&
            MuteDatabase(appContext).findMute(merchant.latitude!!, merchant.merchantName!!) != null
        if (!muted) notify(merchant)
    }

    override fun onError(errorResponse: ErrorResponse) {
        preferences.edit().putString("LAST_GIMBAL_CALLBACK_DATE", now())
            .putString("LAST_GIMBAL_CALLBACK_RESPONSE_VALID", "false").apply()
    }

    private fun notify(merchant: Merchant) {
        val navigation = NavigateDownEvent(
            merchant.merchantName.orEmpty(),
            NotificationDependencies(merchant),
            R.id.nav_fragment_merchant_notification
        )
        val intent = Intent(appContext, MainActivity::class.java)
            .putExtra("INTENT_EXTRA_NAVIGATE_DOWN", Gson().toJson(navigation))
        // Uses the discount location id as request code, or 0 without one; with
        // FLAG_UPDATE_CURRENT, a later notice for the same code updates the pending intent's
        // extras.
        val contentIntent = PendingIntent.getActivity(
            appContext, merchant.discountLocationId ?: 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(appContext, "GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID")
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(merchant.merchantName)
            .setContentText(appContext.getString(R.string.notification_offer_nearby))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The same id keys the notification, so a newer notice for a location replaces the older
        // one, and all merchants without an id replace one another under 0.
        NotificationManagerCompat.from(appContext).notify(merchant.discountLocationId ?: 0, notification)
        preferences.edit().putString("LAST_SEND_LOCAL_NOTE_DATE", now()).apply()
    }

    /** The newest fix any provider has, if the app may read it. */
    private fun lastKnownLocation(): Location? {
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            // Takes the newest fix across every provider: a gps fix from 10:00 loses to a network
            // fix from 10:05. Without location permission the SecurityException is caught and the
            // result is null.
            manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * Local time in the device's default time zone; Locale.US keeps the digits Latin.
     */
    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
