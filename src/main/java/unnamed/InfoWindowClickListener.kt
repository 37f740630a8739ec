package unnamed

import android.app.Activity
import android.content.Intent
import com.galnevio.features.benefits.merchant.features.map.MapDisplay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson

/**
 * A tap on a marker's info window: the map closes and hands its merchant back to the list
 * (JSON under "merchantJson"), which scrolls to it and opens its offers.
 */
class InfoWindowClickListener(private val activity: MapDisplay) : GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        val merchant = activity.markerMerchants[marker] ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("merchantJson", Gson().toJson(merchant)))
        activity.finish()
    }
}
