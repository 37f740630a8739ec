/*
 * Shows the upgrade offer screen. On creation it wires four buttons to one click handler, shows a
 * blocking spinner dialog, and asks the injected upgrade controller for upgrade CMS content, with
 * an UpgradeCallback registered to receive the result. Each click is logged to analytics and
 * Crashlytics. The click then opens either the compliance screen or the learn-more screen, where a
 * DisplayType number picks the benefit.
 */
package com.galnevio.features.account.upgrade.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button

import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import unnamed.ApiHelper
import unnamed.DialogFactory
import unnamed.GetUpgradeCms
import unnamed.trackEvent
import unnamed.InjectingActivity
import unnamed.SampleMemberUpgradeController
import unnamed.UpgradeCallback
import unnamed.UserSession

class UpgradeActivity : InjectingActivity(), View.OnClickListener {
    /**
     * Matches the clicked view against each button by equality with its findViewById lookup; a
     * view that matches none of the four falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<Button>(R.id.upgradeContinueBtn) -> {
                // Each branch records the same action label twice, once through trackEvent and
                // once as a pipe-separated Crashlytics log line, so both must be edited together
                // when a label changes.
                trackEvent("UpgradeActivity", "category", "User Clicked", "action", "Button Continue", "label", "", "value")
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "UpgradeActivity", "User Clicked", "Button Continue", ""))
                val i = Intent(this, UpgradeComplianceActivity::class.java)
                startActivity(i)
            }
            findViewById<Button>(R.id.benefit1LM) -> {
                trackEvent("UpgradeActivity", "category", "User Clicked", "action", "Button Learn More (Cell Phone Protection)", "label", "", "value")
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "UpgradeActivity", "User Clicked", "Button Learn More (Cell Phone Protection)", ""))
                val i = Intent(this, UpgradeLearnMoreActivity::class.java)
                // DisplayType tells the learn-more screen which benefit to show: 0 here for cell
                // phone protection, and 1 and 2 in the next branches for ID theft aid and roadside
                // assistance.
                i.putExtra("DisplayType", 0)
                startActivity(i)
            }
            findViewById<Button>(R.id.benefit2LM) -> {
                trackEvent("UpgradeActivity", "category", "User Clicked", "action", "Button Learn More (ID Theft Aid)", "label", "", "value")
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "UpgradeActivity", "User Clicked", "Button Learn More (ID Theft Aid)", ""))
                val i = Intent(this, UpgradeLearnMoreActivity::class.java)
                i.putExtra("DisplayType", 1)
                startActivity(i)
            }
            findViewById<Button>(R.id.benefit3LM) -> {
                trackEvent("UpgradeActivity", "category", "User Clicked", "action", "Button Learn More (Roadside Assistance)", "label", "", "value")
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "UpgradeActivity", "User Clicked", "Button Learn More (Roadside Assistance)", ""))
                val i = Intent(this, UpgradeLearnMoreActivity::class.java)
                i.putExtra("DisplayType", 2)
                startActivity(i)
            }
        }
    }

    @Inject
    lateinit var appSettings: DialogFactory
    @Inject
    lateinit var sampleMemberUpgradeService: SampleMemberUpgradeController
    @Inject
    lateinit var session: UserSession
    lateinit var loadingDialog: AlertDialog
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is set; injection also runs here so the injected fields exist before the rest of
        // onCreate uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)

        // Firebase
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_upgrade)
        context = this

        // The listener is registered before the CMS request at the end of onCreate, so the
        // callback is already in place when the request is issued.
        sampleMemberUpgradeService.setListener(UpgradeCallback(this))

        val upgradeContinueBtn = (findViewById<View>(R.id.upgradeContinueBtn) as Button)
        // The continue button starts hidden, yet it still gets the click listener below.
        upgradeContinueBtn.visibility = View.GONE

        (findViewById<View>(R.id.upgradeContinueBtn) as Button).setOnClickListener(this)
        (findViewById<View>(R.id.benefit1LM) as Button).setOnClickListener(this)
        (findViewById<View>(R.id.benefit2LM) as Button).setOnClickListener(this)
        (findViewById<View>(R.id.benefit3LM) as Button).setOnClickListener(this)

        // Spinner Loading Dialog
        val builder = AlertDialog.Builder(this)
        builder.setView(LayoutInflater.from(applicationContext).inflate(R.layout.progressspinner_view_loading, null))
        // Non-cancelable, so back presses and outside taps can't close the spinner while the
        // content loads.
        builder.setCancelable(false)
        loadingDialog = builder.create()
        loadingDialog.show()

        // Upgrade Action
        val v = GetUpgradeCms(session.currentUser.groupInformation?.groupId?.toString() ?: "")
        // The request carries the current user's group id as a string, or an empty string when the
        // group information or its id is null.
        sampleMemberUpgradeService.getUpgradeCms(v)
    }

    companion object {
    }
}
