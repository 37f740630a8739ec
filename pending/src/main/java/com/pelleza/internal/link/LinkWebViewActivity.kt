/*
 * Runs the Link web flow in a full-screen activity whose view is rendered from the state of a
 * LinkWebViewPresenter. A status bar color comes from the launch intent, and a later intent sent
 * to onNewIntent can carry a redirect error that ends the flow. onPause and onResume report PAUSED
 * or RESUMED through UpdateActivityStateJob coroutines, but resuming without a network connection
 * ends the flow instead. Each early exit turns an exception into a LinkError and passes a LinkExit
 * to BasePlaid.INSTANCE.setLinkResultAndFinish with code 6148.
 */
package com.pelleza.internal.link

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.pelleza.internal.BaseLinkActivity
import com.pelleza.internal.LinkRootViewRenderer
import com.pelleza.internal.LinkWebViewPresenter
import com.pelleza.internal.Logger
import com.pelleza.internal.PlaidPresenter
import com.pelleza.internal.PlaidView
import com.pelleza.internal.UnexpectedExitException
import com.pelleza.internal.UpdateActivityStateJob
import com.pelleza.internal.hasActiveNetworkConnection
import com.pelleza.internal.setStatusBarColor
import com.pelleza.link.Plaid
import com.pelleza.link.exception.LinkException
import com.pelleza.link.exception.LinkNoNetworkException
import com.pelleza.link.internal.BasePlaid
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExit
import kotlinx.coroutines.launch
import unnamed.zt2

internal class LinkWebViewActivity :
    BaseLinkActivity(),
    LinkWebViewPresenter.WebViewCallbacks {

    companion object {
        private const val EXTRA_STATUS_BAR_COLOR = "extra_status_bar_color"
        private const val EXTRA_REDIRECT_ERROR = "redirect_error"
        private const val EXTRA_REDIRECT_ERROR_EXCEPTION = "redirect_error_exception"
    }

    /**
     * Values passed to UpdateActivityStateJob by onPause and onResume.
     */
    enum class ActivityState {
        RESUMED,
        PAUSED
    }

    override fun createPresenter(): PlaidPresenter = LinkWebViewPresenter()

    /**
     * Read from the intent on first access and then cached, so an intent installed later by
     * setIntent in onNewIntent does not change it.
     */
    private val statusBarColor: String? by lazy {
        intent.getStringExtra(EXTRA_STATUS_BAR_COLOR)
    }

    /**
     * The presenter must already exist and hold a LinkWebViewPresenter.State, or the non-null
     * assertion throws a NullPointerException.
     */
    override fun createView(parentViewGroup: ViewGroup): PlaidView =
        LinkRootViewRenderer(
            ((presenter as LinkWebViewPresenter?)?.state as LinkWebViewPresenter.State?)!!
        ).render(parentViewGroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBar?.hide()
        setStatusBarColor(statusBarColor)
    }

    override fun onNewIntent(intent: Intent?) {
        // A null intent goes straight to the superclass with no redirect handling.
        val redirectIntent = intent ?: return super.onNewIntent(intent)

        if (redirectIntent.getBooleanExtra(EXTRA_REDIRECT_ERROR, false)) {
            val e = when {
                // The extra must hold a serializable Exception, or the cast throws
                // ClassCastException, and a missing extra yields an IllegalStateException instead.
                redirectIntent.hasExtra(EXTRA_REDIRECT_ERROR_EXCEPTION) -> redirectIntent.getSerializableExtra(
                    EXTRA_REDIRECT_ERROR_EXCEPTION
                ) as Exception

                else -> IllegalStateException("Unknown redirect state")
            }

            // An UnexpectedExitException is logged and replaced by a generic LinkException
            // message, while any other exception is converted as it is.
            val linkError = if (e is UnexpectedExitException) {
                Logger.e(e)
                LinkError.fromException(
                    LinkException(
                        "Link has exited unexpectedly please report this to " +
                            "support via https://dashboard.example/support with the session " +
                            "id if it persists"
                    )
                )
            } else {
                LinkError.fromException(e)
            }

            BasePlaid.INSTANCE.setLinkResultAndFinish(
                this,
                6148,
                LinkExit(
                    linkError
                )
            )
            // Returning here skips super.onNewIntent, because the activity is finishing with the
            // error result.
            return
        } else {
            // Replacing the activity's intent lets later getIntent calls see the new intent rather
            // than the launch intent.
            setIntent(intent)
        }

        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch(zt2.b) {
            UpdateActivityStateJob(this@LinkWebViewActivity, ActivityState.PAUSED).start()
        }
    }

    override fun onResume() {
        super.onResume()

        // Without an active connection the flow ends with a no-network LinkExit, and RESUMED is
        // never reported.
        if (!hasActiveNetworkConnection()) {
            val e: Exception = LinkNoNetworkException
            val linkError = if (e is UnexpectedExitException) {
                Logger.e(e)
                LinkError.fromException(
                    LinkException(
                        "Link has exited unexpectedly please report this to " +
                            "support via https://dashboard.example/support with the session " +
                            "id if it persists"
                    )
                )
            } else {
                LinkError.fromException(e)
            }
            BasePlaid.INSTANCE.setLinkResultAndFinish(this, 6148, LinkExit(linkError))
        } else {
            lifecycleScope.launch(zt2.b) {
                UpdateActivityStateJob(this@LinkWebViewActivity, ActivityState.RESUMED).start()
            }
        }
    }

    override fun initPlaidComponent() {
        Plaid.providePlaidComponent(application)
    }

    override val mAnalyticsTitle: String
        get() = "Link Activity"
}
