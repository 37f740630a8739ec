/*
 * Intercepts every URL the benefit WebView tries to load and always returns true, so the WebView
 * never loads one itself. Provider-search links and CMS login links go through the fragment's view
 * model by benefit type, and restricted sessions are stopped first. http and https links open an
 * external viewer, and any other scheme goes to whatever activity handles it, with an sms body
 * copied into an extra. Failures are reported to Crashlytics.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.GalneVio.R
import com.galnevio.features.benefits.webview.presentation.BenefitWebViewFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder

/**
 * This class handles the different out links in the CMS response.
 * Providers, Identity, and all other CMS pages that take the user to launch the native browser.
 *
 */
class BenefitWebViewClient(val fragment: BenefitWebViewFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        // The scheme is checked only after the two keyword tests, and those tests search the whole
        // URL ignoring case, so a keyword match wins whatever the scheme is.
        val uri = Uri.parse(url)
        val scheme = uri.scheme

        // Provider search links
        if (url.contains("providerSearch", true)) {
            // menuItemType picks the provider kind; when it is null, the run block below shows a
            // generic error and records an exception instead.
            fragment.dependencies.menuItemType?.let { benefitType ->
                fragment.viewModel.apply {
                    //set state to show loading
                    loadingState.value = BenefitWebViewViewModel.State.Stage.LOAD
                    // A restricted session gets SampleMemoryEvent and the loading state is set
                    // back, so no navigation event is emitted.
                    if (session.isRestricted()) {
                        events.value = Event(SampleMemoryEvent())
                        //show the main content again
                        loadingState.value = BenefitWebViewViewModel.State.Stage.SHOW_RESULT
                    } else {
                        // For example, PharmacySavings emits a NavigateDownEvent to the provider
                        // list destination with a PHARMACY request, and EyeCareSavings does the
                        // same with EYECARE.
                        when (benefitType) {
                            MenuItemType.PharmacySavings  -> {
                                //we need to indicate which type of provider to request
                                events.value = Event(NavigateDownEvent("Pharmacy Locations",
                                        PharmacyProviderRequest(providerKind = ProviderKind.PHARMACY),
                                        destinationId = R.id.nav_fragment_health_provider_list))
                            }
                            MenuItemType.EyeCareSavings   -> {
                                //we need to indicate which type of provider to request
                                events.value = Event(NavigateDownEvent("Eye Care Locations",
                                        PharmacyProviderRequest(providerKind = ProviderKind.EYECARE),
                                        destinationId = R.id.nav_fragment_health_provider_list))
                            }
                            MenuItemType.HearingSavings   -> {
                                loadingState.value = BenefitWebViewViewModel.State.Stage.SHOW_RESULT
                                // Hearing benefits clear the loading state and emit a browser
                                // event for a fixed external site instead of a provider list.
                                events.value = Event(OpenBrowserEvent("https://www.beltone.com"))
                            }
                            else -> {
                                // Benefit types with no provider handling record the error and
                                // show the main content again, and no event is emitted.
                                loadingState.value = BenefitWebViewViewModel.State.Stage.SHOW_RESULT
                                val assertionError = AssertionError("provider link matched on an unsupported benefit")
                                FirebaseCrashlytics.getInstance().recordException(assertionError)
                            }
                        }
                    }
                }
            } ?: run {
                //notify the user that something went wrong
                fragment.handleParameters(DefaultErrorEvent())
                //report the issue to Crashlytics
                val providerDetailsIssue = Exception("Provider search could not be processed because menuItemType was null. menuItemType = ${fragment.dependencies.menuItemType}")
                FirebaseCrashlytics.getInstance().recordException(providerDetailsIssue)
            }
            // Returning true keeps the WebView on its current page.
            return true
        }

        // Login links of CMS custom buttons
        if (url.contains("experianCMSLogin", true) || url.contains("payigycmslogin", true)) {

            // Same guards as provider search: a null type reports a generic error, and a
            // restricted session gets SampleMemoryEvent.
            fragment.dependencies.menuItemType?.let { benefitType ->
                fragment.viewModel.apply {
                    loadingState.value = BenefitWebViewViewModel.State.Stage.LOAD
                    if (session.isRestricted()) {
                        events.value = Event(SampleMemoryEvent())
                        //show the main content again
                        loadingState.value = BenefitWebViewViewModel.State.Stage.SHOW_RESULT
                    } else {

                        when(benefitType) {
                            // In these two branches the loading state set above stays at LOAD;
                            // only the unsupported branch resets it.
                            MenuItemType.ExperianIdentityMonitoring -> identityMonitoring.authenticateIdentityMonitoring()
                            MenuItemType.Payigy -> authenticator.authenticate()
                        //unsupported benefits, report to Crashlytics
                            else -> {
                                loadingState.value = BenefitWebViewViewModel.State.Stage.SHOW_RESULT
                                val assertionError = AssertionError("link matched on an unsupported benefit")
                                FirebaseCrashlytics.getInstance().recordException(assertionError)
                            }
                        }

                    }

                }
            } ?: run {
                fragment.handleParameters(DefaultErrorEvent())
                //report the issue to Crashlytics
                val customCrash = Exception("CMS custom button could not be processed because menuItemType was null. menuItemType = ${fragment.dependencies.menuItemType}")
                FirebaseCrashlytics.getInstance().recordException(customCrash)
            }
            return true
        }

        // Comparison ignores case; a URL without a scheme gives null, which equals neither string
        // and falls to the else branch.
        if (scheme.equals("https", true) || scheme.equals("http", true)) {
            uri.apply {
                this.toString()
            }

            // The URI is rebuilt from its string form and started from the fragment.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
            fragment.startActivity(intent)

            return true

        } else {
            try {
                var intent = Intent(Intent.ACTION_VIEW, uri)
                // Splits on the literal "?body=". For example, sms:555?body=Hi%20there gives
                // sms:555 and Hi%20there, while sms:555?body= yields one part once the trailing
                // empty piece is dropped.
                val parts = url.split("\\?body=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (scheme.equals("sms", true) && parts.size > 1) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(parts[0]))
                    // The body is URL-decoded as UTF-8, so Hi%20there becomes Hi there.
                    intent.putExtra("sms_body", URLDecoder.decode(parts[1], "UTF-8"))
                }
                // Other schemes are started from the WebView's own context.
                view.context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure, such as no app handling the scheme, is recorded and the URL still
                // counts as handled.
                FirebaseCrashlytics.getInstance().recordException(e)
                return true
            }

            return true
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
    }
}
