/*
 * Shows a web page whose address comes in a JSON navigation argument. onCreate parses that
 * argument and hides the top and bottom navigation when fullScreen is set. onViewCreated hands the
 * URL to the view model, sanitizes it, and publishes either valid content or an error event with
 * an error state. The state and message observers then choose which of the loading, try-again or
 * web view panels is visible and load the content into the WebView.
 */
package com.galnevio.features.menu.features.custom.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.ContentRequest
import unnamed.ContentViewModel
import unnamed.ContentViewModel.Companion.ScreenState
import unnamed.CustomTileWebViewArgs
import unnamed.CustomTileWebViewClient
import unnamed.DefaultErrorEvent
import unnamed.reportCrash
import unnamed.Event
import unnamed.WebViewContent
import unnamed.WebViewDependencies

class CustomTileWebViewFragment : BaseFragment() {

    private lateinit var dependencies: WebViewDependencies
    override var isNavigationVisible = true
    override var isBottomNavVisible = true
    val viewModel by viewModels<ContentViewModel> { modelFactory }
    private val navArgs by navArgs<CustomTileWebViewArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed here so the lateinit field is set before onViewCreated reads it.
        dependencies = Gson().fromJson(navArgs.dependencies, WebViewDependencies::class.java)
        // The bottom bar follows the same flag, so fullScreen true hides both.
        isNavigationVisible = !dependencies.fullScreen
        isBottomNavVisible = isNavigationVisible
        updateNavigationVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_benefits_webview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dependencies = ContentRequest(dependencies.url)
        // Main content is assumed first, and the invalid-URL branch below overrides it with
        // SHOW_ERROR.
        viewModel.stateLiveData.value = ScreenState.SHOW_MAIN_CONTENT
        val content = WebViewContent(viewModel.urlFormatter.sanitize(viewModel.dependencies.url))
        if (content.isValid()) {
            viewModel.messageLiveData.value = content
        } else {
            viewModel.eventLiveData.value = Event(DefaultErrorEvent())
            viewModel.stateLiveData.value = ScreenState.SHOW_ERROR
        }
        // These observers are attached after the values are set. LiveData replays its current
        // value to an observer once the view lifecycle is started, so the initial state and
        // content still reach the screen.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { applyVisibility(it) }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {

            if (it.isValid()) {

                loadContent(it.url, it.html)
            } else {

                applyVisibility(ScreenState.SHOW_ERROR)
            }
        }

        viewModel.getContentLiveData().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { handleParameters(it) }
        }


        // The banner area is always hidden on this screen.
        view.findViewById<View>(R.id.includeBannerArea).visibility = View.GONE
    }

    private fun loadContent(url: String?, html: String?) {
        try {
            // The URL serves as the base for resolving relative links in the HTML. A null html
            // loads an empty page.
            view!!.findViewById<WebView>(R.id.webView1).loadDataWithBaseURL(url, html ?: "", "text/html", "UTF-8", null)
            val webView = view!!.findViewById<WebView>(R.id.webView1)
            webView.webViewClient = CustomTileWebViewClient(this);
        } catch (e: Throwable) {
            reportCrash(dialogUtil, context, e)
        }
    }


    companion object {

        /**
         * All three panels are first made invisible, then only the one matching the state is
         * shown. With no view, every safe call skips and nothing changes.
         */
        private fun CustomTileWebViewFragment.applyVisibility(state: ScreenState) {

            view?.findViewById<View>(R.id.include_loading_data)?.visibility =
                View.INVISIBLE
            view?.findViewById<View>(R.id.include_try_again_later)?.visibility =
                View.INVISIBLE
            view?.findViewById<WebView>(R.id.webView1)?.visibility =
                View.INVISIBLE

            when (state) {
                ScreenState.SHOW_LOADING -> {
                    view?.findViewById<View>(R.id.include_loading_data)?.visibility =
                        View.VISIBLE
                }

                ScreenState.SHOW_MAIN_CONTENT -> {
                    view?.findViewById<WebView>(R.id.webView1)?.visibility =
                        View.VISIBLE
                }

                ScreenState.SHOW_ERROR -> {
                    view?.findViewById<View>(R.id.include_try_again_later)?.visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
