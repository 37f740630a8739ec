/*
 * Shows merchants, passed in as JSON, as colored markers on a Google map, with three switches that
 * show or hide each group. onCreate reads the intent extras and creates the marker lists. onStart
 * requests the map unless markers already exist. onMapReady then centers the camera and sorts each
 * merchant into the dining, shopping or other list, recording it in markerMerchants. A switch
 * change walks one list to toggle visibility, and each marker being shown gets a
 * MarkerBounceRunnable; both paths dereference the lists with !!, so onCreate must have created
 * them first.
 */
package com.galnevio.features.benefits.merchant.features.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import com.GalneVio.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import unnamed.ApiHelper
import unnamed.BaseActivity
import unnamed.InfoWindowClickListener
import unnamed.LocationTracker
import unnamed.Merchant
import unnamed.MerchantListResponse

class MapDisplay : BaseActivity(), CompoundButton.OnCheckedChangeListener, OnMapReadyCallback {
    internal lateinit var geoHelper: LocationTracker
    /**
     * When true, onMapReady puts every merchant into otherMarkers, so only the third switch
     * changes anything.
     */
    internal var isOnline: Boolean = false
    /**
     * Camera target for onMapReady; it falls back to geoHelper's position when the intent has no
     * search point.
     */
    internal var searchLat: Double? = null
    internal var searchLng: Double? = null
    internal var map: GoogleMap? = null
    private var areSearching = false
    /**
     * Filled only in onMapReady, and each list backs one switch in onCheckedChanged.
     */
    internal var diningMarkers: ArrayList<Marker>? = null
    internal var shoppingMarkers: ArrayList<Marker>? = null
    internal var otherMarkers: ArrayList<Marker>? = null
    lateinit var merchants: MerchantListResponse
    /**
     * Lets a marker be traced back to the merchant it was made from; onStart also treats a
     * non-empty map as meaning the markers are already placed.
     */
    internal var markerMerchants = HashMap<Marker, Merchant>()
    // Drops a marker into place with a short bounce
    fun animateMarker(marker: Marker) {

        // Posting to the main looper keeps every frame on the UI thread, and the first frame runs
        // as soon as the queue reaches it.
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateInterpolator()
        val duration: Long = 500
        handler.post(MarkerBounceRunnable(start, interpolator, duration, marker, handler))
    }

    // Adds Marker to map and hashmap
    fun addMerchantMarker(merchant: Merchant, hue: Float): Marker {
        // Latitude and longitude go through toString before parsing, so a null value throws here
        // and a non-numeric one raises NumberFormatException.
        val marker = map!!.addMarker(
                MarkerOptions()
                        .position(LatLng(merchant.latitude!!.toString().toDouble(),
                                merchant.longitude!!.toString().toDouble()))
                        .title(merchant.merchantName)
                        .icon(BitmapDescriptorFactory.defaultMarker(hue))
        )
        markerMerchants[marker] = merchant
        return marker
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            // Markers being shown replay the drop animation, while hidden ones just disappear.
            R.id.switchMapDining -> for (marker in diningMarkers!!) {
                marker.isVisible = buttonView.isChecked
                if (buttonView.isChecked)
                    animateMarker(marker)
            }
            R.id.switchMapShopping -> for (marker in shoppingMarkers!!) {
                marker.isVisible = buttonView.isChecked
                if (buttonView.isChecked)
                    animateMarker(marker)
            }
            R.id.switchMapOther -> for (marker in otherMarkers!!) {
                marker.isVisible = buttonView.isChecked
                if (buttonView.isChecked)
                    animateMarker(marker)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // geoHelper is read a few lines down, so as a lateinit it must be assigned before that
        // point.
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        try {
            // A parse failure is reported to Crashlytics and replaced by an empty response, so
            // merchants is always set; onMapReady treats a null merchant list as empty.
            merchants = Gson().fromJson(intent.getStringExtra("merchants"), MerchantListResponse::class.java)
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
            merchants = MerchantListResponse()
        }
        searchLat = intent.getDoubleExtra("searchlat", geoHelper.latitude)
        searchLng = intent.getDoubleExtra("searchlng", geoHelper.longitude)
        isOnline = intent.getBooleanExtra("online",false)
        areSearching = intent.getBooleanExtra("areSearching", false)
        setContentView(R.layout.fragmentactivity_merchants_map)
        findViewById<SwitchCompat>(R.id.switchMapDining).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.switchMapShopping).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.switchMapOther).setOnCheckedChangeListener(this)
        // Attaching the listeners above does not fire them, so these lists exist before any switch
        // change can reach them.
        diningMarkers = ArrayList()
        shoppingMarkers = ArrayList()
        otherMarkers = ArrayList()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Without either location permission the method returns before any camera move or marker,
        // so markerMerchants stays empty and the next onStart requests the map again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        }
        map!!.isMyLocationEnabled = true
        map?.apply {
            setOnInfoWindowClickListener(
                    InfoWindowClickListener(this@MapDisplay)
            )
            val loc = LatLng(searchLat!!, searchLng!!)
            val update = CameraUpdateFactory.newLatLngZoom(loc, 11.0f)
            animateCamera(update)
            val settings = uiSettings
            settings.isZoomControlsEnabled = false
            // Category matching ignores case and compares against the string resources. Anything
            // matching neither title, and every merchant when isOnline is true, gets a green
            // marker in otherMarkers.
            for (merchant in merchants.merchants ?: ArrayList<Merchant>()) {
                if (!isOnline && merchant.category.equals(resources.getString(R.string.title_dining),
                                true)) {
                    diningMarkers!!.add(addMerchantMarker(merchant, BitmapDescriptorFactory.HUE_RED))
                } else if (!isOnline && merchant.category.equals(resources.getString(R.string.title_shopping),
                                true)) {
                    shoppingMarkers!!.add(addMerchantMarker(merchant, BitmapDescriptorFactory.HUE_BLUE))
                } else {
                    otherMarkers!!.add(addMerchantMarker(merchant, BitmapDescriptorFactory.HUE_GREEN))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Back on the screen, the markers added at the first start are still on the map.
        if (markerMerchants.isNotEmpty()) return
        // getMapAsync hands the map to onMapReady later, so markers appear only after that
        // callback.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
}
