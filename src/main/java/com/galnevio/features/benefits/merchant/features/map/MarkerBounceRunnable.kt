/*
 * Animates a marker falling onto its position by lifting its anchor and lowering it frame by frame
 * on the given handler.
 */
package com.galnevio.features.benefits.merchant.features.map

import android.os.Handler
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import com.google.android.gms.maps.model.Marker

class MarkerBounceRunnable( private val startTime: Long,
                            private val interpolator: AccelerateInterpolator,
                            private val duration: Long,
                            private val marker: Marker,
                            private val handler: Handler
) : Runnable {
    override fun run() {
        val elapsed = SystemClock.uptimeMillis() - startTime
        var t: Float = elapsed / duration.toFloat()
        // The default AccelerateInterpolator returns t squared, so with a 500 ms duration, at 250
        // ms v = 1 - 0.25 = 0.75; past the end v goes negative and is clamped to 0.
        var v: Float = 1 - interpolator.getInterpolation(t)
        if (v < 0) {
            v = 0F
        }
        // An anchor y of 1 + 14v draws the icon 14 heights above the point at the start and
        // exactly on it at v = 0, where reposting every 15 ms stops.
        marker.setAnchor(0.5f, 1.0f + 14 * v)
        if (v > 0) {
            handler.postDelayed(this, 15)
        }
    }
}
