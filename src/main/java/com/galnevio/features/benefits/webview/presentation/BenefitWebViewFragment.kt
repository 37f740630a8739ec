/*
 * Shows a benefit page in a web view under a header with a banner, a tinted circle and a merchant
 * logo. onCreate decodes the dependencies from a JSON navigation argument, and onViewCreated
 * passes their type and href to the view model. It then observes the view model's loading stage,
 * page content and navigation events. applyLoadingState leaves exactly one of the loading, error
 * and web view areas visible. handleParameters maps downward navigation events to directions,
 * passing the dependencies on as JSON, and leaves every other event to the base fragment.
 */
package com.galnevio.features.benefits.webview.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_benefits_webview.*
import unnamed.BaseFragment
import unnamed.BenefitDependencies
import unnamed.NavigateDownEvent as BenefitListNavigation
import unnamed.BenefitWebViewClient
import unnamed.BenefitWebViewDependencies
import unnamed.BenefitWebViewDirections
import unnamed.BenefitWebViewNavArgs
import unnamed.BenefitWebViewViewModel
import unnamed.DialogOrNavigation
import unnamed.reportCrash
import androidx.lifecycle.Observer
import unnamed.enclosingMethodName
import com.squareup.picasso.Picasso

class BenefitWebViewFragment : BaseFragment() {

    /**
     * Set in onCreate; onViewCreated later reads its type, href, imageRes and logoUrl.
     */
    lateinit var dependencies: BenefitDependencies
    val viewModel: BenefitWebViewViewModel by viewModels { modelFactory }
    private val navArgs: BenefitWebViewNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dependencies = Gson().fromJson(navArgs.dependenciesJson, BenefitDependencies::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_benefits_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.lateInit(
            BenefitWebViewDependencies(dependencies.type, dependencies.href)
        )

        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loadingState ->
            applyLoadingState(loadingState)
        })

        viewModel.webContent.observe(viewLifecycleOwner, Observer { webViewContent ->
            if (webViewContent.isValid()) {
                val url = webViewContent.url
                val html = webViewContent.html
                try {
                    webView1.loadDataWithBaseURL(url, html ?: "", "text/html", "UTF-8", null)
                    webView1.webViewClient = BenefitWebViewClient(this)
                } catch (t: Throwable) {
                    // Failures while loading or setting the client are reported through
                    // reportCrash and are not rethrown.
                    reportCrash(dialogUtil, context, t)
                }
            } else {
                applyLoadingState(BenefitWebViewViewModel.State.Stage.SHOW_ERROR)
            }
        })

        viewModel.navigationEvents().observe(viewLifecycleOwner, Observer { navDirections ->
            navDirections.getContentIfNotHandled()?.let(::handleParameters)
        })

        // Set colored circle around top icon
        imageViewCircleTop.setColorFilter(uiUtil.getBankColor())
        imageViewBanner.setImageResource(dependencies.imageRes)
        // Fall back to the rewards badge image when no logo is given
        val logoUrl = dependencies.logoUrl
        val iconUrl = if (logoUrl.isNullOrEmpty()) "https://cdn.example/Images/DefaultMerchantLogo/dollar.png" else logoUrl
        // Picasso loads the chosen address into the top icon asynchronously, without a callback.
        Picasso.get().load(iconUrl).into(imageViewIconTop, null)
    }

    private fun applyLoadingState(stage: BenefitWebViewViewModel.State.Stage) {
        // 0. Make all Views invisible
        include_loading_data?.visibility = View.INVISIBLE
        // Resetting all three areas first means a stage change never leaves an earlier area
        // showing; the safe calls skip a view that the synthetic lookup cannot find.
        include_try_again_later?.visibility = View.INVISIBLE
        webView1?.visibility = View.INVISIBLE
        // 1. Set visible only views, relevant for the 'stage'.
        when (stage) {
            BenefitWebViewViewModel.State.Stage.LOAD -> include_loading_data?.visibility = View.VISIBLE
            BenefitWebViewViewModel.State.Stage.SHOW_RESULT -> webView1?.visibility = View.VISIBLE
            BenefitWebViewViewModel.State.Stage.SHOW_ERROR -> include_try_again_later?.visibility = View.VISIBLE
        }
    }

    override fun handleParameters(parameters: DialogOrNavigation) {
        if (parameters is BenefitListNavigation<*>) {
            // The logged line joins BENEFITS_FRAG, the enclosing method name, the event's simple
            // class name (empty when it has none) and the parameters text, with " | " between
            // them.
            val tag = enclosingMethodName {}
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log("%s | %s | %s | %s".format("BENEFITS_FRAG", tag, label, "parameters = $parameters"))

            val navDirections = when (parameters.destinationId) {
                // The dependencies are serialized with Gson because the target fragment decodes
                // its dependenciesJson argument the same way, as PayigyWebViewFragment does in
                // onCreate.
                R.id.nav_fragment_payigy_web -> BenefitWebViewDirections.actionBenefitsToPayigyWebview(Gson().toJson(parameters.dependencies))
                R.id.nav_fragment_health_provider_list -> BenefitWebViewDirections.actionBenefitWebViewToHealthProviderList(parameters.title, Gson().toJson(parameters.dependencies))
                else -> null
            }
            // An unmatched destination id yields null directions, and those are still passed to
            // navigateWithDirections along with the event.
            navigateWithDirections(parameters, navDirections)
        } else {
            super.handleParameters(parameters)
        }
    }
}
