/*
 * Hosts a web view that signs the user in by posting a single-sign-on form. onCreate decodes the
 * dependencies from a JSON navigation argument, and onViewCreated seeds the view model with their
 * auth value. When the view model publishes its auth response, the web view is configured and
 * loads a page that shows a spinner and submits a hidden form field as soon as it loads.
 */
package com.galnevio.features.benefits.payigy.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_basic_webview.*
import unnamed.BaseFragment
import unnamed.reportCrash
import androidx.lifecycle.Observer
import unnamed.PayigyWebViewClient
import unnamed.PayigyWebViewDependencies
import unnamed.PayigyWebViewInput
import unnamed.PayigyWebViewNavArgs
import unnamed.PayigyWebViewViewModel

class PayigyWebViewFragment : BaseFragment() {

    /**
     * Decoded in onCreate and read in onViewCreated; reading it before onCreate throws, because it
     * is lateinit.
     */
    private lateinit var dependencies: PayigyWebViewDependencies
    val viewModel: PayigyWebViewViewModel by viewModels { modelFactory }
    private val navArgs: PayigyWebViewNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dependencies = Gson().fromJson(navArgs.dependenciesJson, PayigyWebViewDependencies::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_basic_webview, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (webView1.canGoBack()) {
                webView1.goBack()
            } else {
                // Disabling this callback before dispatching again sends the press to the next
                // enabled callback or the activity default instead of back into this block. It is
                // enabled again afterwards, so the next press returns here.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        viewModel.lateInit(PayigyWebViewInput(dependencies.auth))

        viewModel.authResponse.observe(viewLifecycleOwner, Observer { auth ->
            try {

                webView1.webViewClient = PayigyWebViewClient(this)

                webView1.apply {
                    settings.run {
                        // JavaScript must be on because the page's onload handler submits the
                        // form; every load also bypasses the cache.
                        javaScriptEnabled = true
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                    }
                }

                // Each value inserted into the markup passes through htmlEncode, so a double quote
                // in a value becomes &quot; and cannot end the attribute early.
                val html = """<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="width=device-width, initial-scale=1">
<style>
body {text-align: center;display: flex;align-items: center;justify-content: center}
.loader {
  border: 8px solid #f3f3f3;
  border-radius: 50%;
  border-top: 8px solid #000000;
  width: 60px;
  height: 60px;
  margin-top: 200px;
  -webkit-animation: spin 2s linear infinite; /* Safari */
  animation: spin 2s linear infinite;
}

/* Safari */
@-webkit-keyframes spin {
  0% { -webkit-transform: rotate(0deg); }
  100% { -webkit-transform: rotate(360deg); }
}

@keyframes spin {
  0% { transform: rotate(0deg); }
  100% { transform: rotate(360deg); }
}
</style>
</head>
<body onload='document.frm1.submit()'><form action="${TextUtils.htmlEncode(auth.ssoUri.toString())}" method='post' name='frm1'>  <input type='hidden' name="${TextUtils.htmlEncode(auth.samlKey.toString())}" value="${TextUtils.htmlEncode(auth.samlValue.toString())}"><br></form>	<div class="loader"></div>
</body>
</html>
"""

                // The SSO address serves as the base URL, so the page loads under the same origin
                // it posts to.
                webView1.loadDataWithBaseURL(auth.ssoUri, html, "text/html", "UTF-8", null)

            } catch (t: Throwable) {
                // Any failure while building or loading the page goes to reportCrash and is not
                // rethrown.
                reportCrash(dialogUtil, context, t)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->

            when (loading) {
                true -> {
                    include_loading_data.visibility = View.GONE
                    webView1.visibility = View.VISIBLE
                }
                false -> {
                    include_loading_data.visibility = View.VISIBLE
                    webView1.visibility = View.GONE

                }
            }
        })

        viewModel.navigationEvents().observe(viewLifecycleOwner, Observer { navDirections ->
            navDirections.getContentIfNotHandled()?.let(::handleParameters)

        })

    }
}
