/*
 * Runs a bank-linking flow and handles its outcome. onCreate parses the dependencies from the
 * navigation arguments, sends each unhandled view model event to handleParameters and sends Link
 * events to the Crashlytics log. An OpenPlaidLink event opens Link with its token and the
 * institution id. The result comes back through onActivityResult to resultHandler. A success posts
 * the public token and first account id, while an exit records an exception, resets the session
 * and returns to the fuel grid menu.
 */
package com.galnevio.features.benefits.fuel.features.plaid

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pelleza.link.Plaid
import com.pelleza.link.configuration.LinkLogLevel
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResultHandler
import com.pelleza.link.result.LinkSuccess
import unnamed.ActivateWithPlaid as ActivateWithPlaidRequest
import unnamed.BaseFragment
import unnamed.DialogOrNavigation
import unnamed.Event
import unnamed.NavigateParameters
import unnamed.OpenPlaidLink
import unnamed.PlaidDependencies
import unnamed.PlaidFragmentArgs
import unnamed.PlaidLinkViewModel

class PlaidFragment : BaseFragment() {
    companion object {}
    override fun onDestroyViewCleanup() {
    }

    /**
     * Assigned in onCreate before the event observer is registered, so handleParameters can read
     * institutionId; reading it earlier throws.
     */
    private lateinit var dependencies: PlaidDependencies
    private val viewModel by viewModels<PlaidLinkViewModel>() { modelFactory }
    private val args: PlaidFragmentArgs by navArgs()
    /**
     * Built on first use, which is the first activity result passed to it.
     */
    private val resultHandler: LinkResultHandler by lazy {
        LinkResultHandler(
            onSuccess = { success: LinkSuccess -> run {
                // The formatted summary only serves as the receiver; the posted request carries
                // the public token and the first account's id.
                this.getString(R.string.content_success, success.publicToken, success.metadata.accounts[0].id, success.metadata.accounts[0].name, success.metadata.institution?.id, success.metadata.institution?.name).apply {
                    viewModel.postPlaidAccountService.postPlaidAccount(ActivateWithPlaidRequest(
                            success.publicToken, success.metadata.accounts.first().id)
                    )
                }
            } },
            onExit = { exit: LinkExit -> run {
                (if (exit.error != null) this.getString(R.string.content_exit, exit.error?.displayMessage, exit.error?.errorCode, exit.error?.errorMessage, exit.metadata.institution?.id, exit.metadata.institution?.name, exit.metadata.status) else this.getString(R.string.content_cancel, exit.metadata.status?.jsonValue ?: "unknown")).apply {
                    "result: ${this}".apply {
                        // Both error and cancel exits end up here, so a plain cancellation is also
                        // recorded as an exception with the message "result: " plus the formatted
                        // text.
                        Exception(this).apply { FirebaseCrashlytics.getInstance().recordException(this) }
                    }
                    // The session is cleared before navigating, so the menu starts without the
                    // abandoned link attempt.
                    viewModel.session.reset()
                    viewModel.getEvents().value = Event(NavigateParameters(R.id.nav_fragment_fuel_grid_menu_fragment))
                }
            } })
    }
    override fun handleParameters(parameters: DialogOrNavigation) {
    	when(parameters) {
            is OpenPlaidLink -> {
                try {
                    // The log level is ERROR, and institutionId from the parsed dependencies goes
                    // to Link as an extra parameter.
                    Plaid.create(requireActivity().application, LinkTokenConfiguration.Builder().token(parameters.linkToken).logLevel(LinkLogLevel.ERROR).extraParams(mapOf("institutionId" to dependencies.institutionId)).build()).open(this)
                } catch (ex: Exception) {
                   // A failure to create or open Link is recorded, the session is cleared and the
                   // screen returns to the fuel grid menu.
                   FirebaseCrashlytics.getInstance().recordException(ex)
                   viewModel.session.reset()
                   viewModel.getEvents().value = Event(NavigateParameters(R.id.nav_fragment_fuel_grid_menu_fragment))
                }
            }
            else -> super.handleParameters(parameters)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, this.activity?.intent)
        // The handler runs onSuccess or onExit only when it recognises the result; otherwise
        // nothing more happens.
        if (resultHandler.onActivityResult(requestCode, resultCode, data)) {
            return
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing comes before observe so that any delivered event finds dependencies set.
        dependencies = Gson().fromJson(args.dependenciesJson, PlaidDependencies::class.java)
        viewModel.getEvents().observe(this) { event ->
            event.getContentIfNotHandled()?.apply {
                  handleParameters(this)
            }
        }
        Plaid.setLinkEventListener { event ->
            // Every Link event goes to the Crashlytics log
            StringBuilder("nav_event").append(mapOf("Event" to event.toString())).apply {
                FirebaseCrashlytics.getInstance().log(this.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
