/*
 * Shows the upgrade-completed screen. It registers an UpgradeCompletedCallback on the upgrade
 * controller and requests the completed-screen CMS for the user's group, falling back to an empty
 * group id when none is set. Tapping the done button logs the click, sets the stored user's
 * memberType to 2, saves the session and opens MainActivity, while back presses are ignored.
 */
package com.galnevio.features.account.upgrade.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button

import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import unnamed.ApiHelper
import unnamed.DialogFactory
import unnamed.GetUpgradeCms
import unnamed.trackEvent
import unnamed.InjectingActivity
import unnamed.SampleMemberUpgradeController
import unnamed.UpgradeCompletedCallback
import unnamed.UserSession

class UpgradeCompletedActivity : InjectingActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the done button is handled; a null view or any other view is ignored.
        if (v != null && v == findViewById<Button>(R.id.doneBtn)) {
            trackEvent("UpgradeCompletedActivity", "category", "User Clicked", "action", "Button Continue", "label", "", "value")
            FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "UpgradeCompletedActivity", "User Clicked", "Button Continue", ""))

            session.currentUser.memberType = 2
            // Saved before MainActivity starts, so the new member type is stored before the user
            // leaves this screen.
            session.save()

            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
        }
    }

    @Inject
    lateinit var appSettings: DialogFactory
    @Inject
    lateinit var sampleMemberUpgradeService: SampleMemberUpgradeController
    @Inject
    lateinit var session: UserSession
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)

        // Firebase
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_upgrade_complete)
        context = this

        // Set before the CMS request so that its results go to UpgradeCompletedCallback.
        sampleMemberUpgradeService.setListener(UpgradeCompletedCallback(this))

        (findViewById<View>(R.id.doneBtn) as Button).setOnClickListener(this)

        // Upgrade Action
        val v = GetUpgradeCms(session.currentUser.groupInformation?.groupId?.toString() ?: "")
        sampleMemberUpgradeService.getUpgradeCompletedCms(v)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    companion object {
    }
}
