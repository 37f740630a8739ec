/*
 * Shows the upgrade compliance content in a WebView and reloads it every time the activity starts.
 * onCreate registers a ComplianceCallback and builds a non-cancelable spinner dialog once. onStart
 * then clears hasLoaded, shows the spinner, blanks and hides the WebView, and requests compliance
 * CMS for the user's group.
 */
package com.galnevio.features.account.upgrade.presentation

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebView

import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import unnamed.ApiHelper
import unnamed.ComplianceCallback
import unnamed.DialogFactory
import unnamed.GetUpgradeCms
import unnamed.InjectingActivity
import unnamed.SampleMemberUpgradeController
import unnamed.UserSession

class UpgradeComplianceActivity : InjectingActivity() {
    var appContext: Context? = null
    @Inject
    lateinit var appSettings: DialogFactory
    @Inject
    lateinit var sampleMemberUpgradeService: SampleMemberUpgradeController
    @Inject
    lateinit var session: UserSession

    var hasLoaded = false
    lateinit var loadingDialog: AlertDialog
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ApiHelper.inject(this)
        super.onCreate(savedInstanceState)

        // Firebase
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_upgrade_compliance)
        context = this

        sampleMemberUpgradeService.setListener(ComplianceCallback(this))

        // Spinner Loading Dialog
        val builder = AlertDialog.Builder(context)
        builder.setView(LayoutInflater.from(applicationContext).inflate(R.layout.progressspinner_view_loading, null))
        builder.setCancelable(false)
        // Created here but shown in onStart, so the same dialog is reused each time the activity
        // starts again.
        loadingDialog = builder.create()
    }

    public override fun onStart() {
        super.onStart()
        // Reset on each start, before the new request is sent; the WebView is emptied and hidden
        // below so earlier content isn't visible while the request runs.
        hasLoaded = false
        loadingDialog.show()
        (findViewById<View>(R.id.complianceWebView) as WebView).loadData("", "text/html", null)
        (findViewById<View>(R.id.complianceWebView) as WebView).visibility = View.GONE
        // Unlike the other upgrade screens, this request passes true as a second argument to
        // GetUpgradeCms, with an empty group id when the user has none.
        val v = GetUpgradeCms(session.currentUser.groupInformation?.groupId?.toString() ?: "", true)
        sampleMemberUpgradeService.getUpgradeComplianceCms(v)
    }
}
