/*
 * Shows one of three upgrade benefit explanations on a screen with no title bar. The heading and
 * body strings are chosen from the integer extra "DisplayType".
 */
package com.galnevio.features.account.upgrade.presentation

import android.os.Bundle
import android.view.Window
import android.widget.TextView

import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics

import unnamed.ApiHelper
import unnamed.InjectingActivity

class UpgradeLearnMoreActivity : InjectingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before setContentView, as Android requires; injection also runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_upgrade_learn_more)
        // A missing extra defaults to 0, which shows the phone text. Any value other than 0, 1 or
        // 2 matches no branch and leaves the layout's own text in place.
        val displayType = intent.getIntExtra("DisplayType", 0)
        when (displayType) {
            0 -> {
                findViewById<TextView>(R.id.headingTV).text = getString(R.string.upgrade_learn_more_phone_title)
                findViewById<TextView>(R.id.bodyTV).text = getString(R.string.upgrade_learn_more_phone)
            }
            1 -> {
                findViewById<TextView>(R.id.headingTV).text = getString(R.string.upgrade_learn_more_identity_theft_aid_title)
                findViewById<TextView>(R.id.bodyTV).text = getString(R.string.upgrade_learn_more_identity_theft_aid)
            }
            2 -> {
                findViewById<TextView>(R.id.headingTV).text = getString(R.string.upgrade_learn_more_roadside_assistance_title)
                findViewById<TextView>(R.id.bodyTV).text = getString(R.string.upgrade_learn_more_roadside_assistance)
            }
        }
    }

    companion object
}
