/*
 * Shows a web page in a WebView and routes its events through a view model. onCreate parses the
 * JSON navigation argument into dependencies, and onViewCreated reads its url, so that parse must
 * run first. The url LiveData drives WebView setup and loading, loading toggles between the
 * WebView and a loading view, and navigator events are passed to handleParameters.
 */
package com.galnevio.features.menu.features.webview.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.WebViewDependencies as Dependencies
import unnamed.FragmentWebViewClient
import unnamed.WebViewArgs
import unnamed.WebViewData
import unnamed.WebViewViewModel
import unnamed.reportCrash

class WebViewFragment : BaseFragment() {
    /**
     * Created lazily with the modelFactory from the base class and scoped to this fragment.
     */
    val viewModel: WebViewViewModel by viewModels {
        modelFactory
    }
    private val args by navArgs<WebViewArgs>()
    private lateinit var dependencies: Dependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads dependencies.url from this lateinit field.
        dependencies = Gson().fromJson(args.dependencies, Dependencies::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_basic_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigates inside the web view history while it can go back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (requireView().findViewById<WebView>(R.id.webView1).canGoBack()) {
                requireView().findViewById<WebView>(R.id.webView1).goBack()
            } else {
                // Disabling this callback lets the dispatcher skip it and pass the back press to
                // the next handler. Re-enabling it keeps web history navigation working for later
                // presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        val data = WebViewData(
            source = dependencies.url
        )
        viewModel.webViewData = data
        viewModel.url.value = data.source
        // Each url value sets a fresh client and the settings again before loading, and any
        // Throwable is passed to reportCrash.
        viewModel.url.observe(viewLifecycleOwner) { url ->
            try {
                with(requireView().findViewById<WebView>(R.id.webView1)) {
                    webViewClient = FragmentWebViewClient(this@WebViewFragment)
                    with(settings) {
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                    }

                    requireView().findViewById<WebView>(R.id.webView1).loadUrl(url)
                }
            } catch (e: Throwable) {
                reportCrash(dialogUtil, context, e)
            }
        }
        // The loading view and the WebView always take opposite visibility.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireView().findViewById<View>(R.id.include_loading_data).isVisible = !isLoading
            requireView().findViewById<WebView>(R.id.webView1).isVisible = isLoading
        }
        // handleParameters is called only when getContentIfNotHandled returns non-null.
        viewModel.navigator.observe(viewLifecycleOwner) { data ->
            data.getContentIfNotHandled()?.let { direction ->
                handleParameters(direction)
            }
        }
    }

    companion object
}
