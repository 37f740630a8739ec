/*
 * Loads the page named by the offerURL extra into a zoomable, JavaScript-enabled WebView. It can
 * also show an instructions button whose dialog displays the instructions extra. The button's
 * container is hidden when that extra is null, empty or the literal text "null".
 */
package com.galnevio.features.benefits.merchant.features.notification.display

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.AlertDialogEvent
import unnamed.DialogFactory
import unnamed.InjectingActivity
import unnamed.ApiHelper

class WebActivity : InjectingActivity(), View.OnClickListener {
    lateinit var dialogUtil: DialogFactory
    private lateinit var offerUrl: String

    private var instructions: String? = null

    override fun onClick(v: View) {

        if (v === findViewById<Button>(R.id.buttonTapToSeeInstructions)) {
            dialogUtil.show(
                this@WebActivity, AlertDialogEvent(
                    message = instructions ?: ""
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields such as dialogUtil are ready
        // before any click.
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)

        FirebaseAnalytics.getInstance(this@WebActivity)

        setContentView(R.layout.activity_web)

        findViewById<Button>(R.id.buttonTapToSeeInstructions).setOnClickListener(this)

        // A missing extra becomes an empty string, which is then loaded as the URL.
        offerUrl = intent.getStringExtra("offerURL") ?: ""

        instructions = intent.getStringExtra("instructions")

        // The literal text "null", in any case, counts as no instructions.
        if (instructions == null || instructions!!.isEmpty() ||
            instructions!!.equals("null", ignoreCase = true)
        ) {
            findViewById<RelativeLayout>(R.id.relativeLayoutInstructionButtonContainer).visibility =
                View.GONE
        }

        findViewById<WebView>(R.id.webView).apply {
            // Together with overview mode and a wide viewport, the smallest initial scale opens
            // the page zoomed out to fit the screen width. Pinch zoom stays available, but without
            // on-screen zoom buttons.
            setInitialScale(1)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
            loadUrl(offerUrl)
        }
    }
}
