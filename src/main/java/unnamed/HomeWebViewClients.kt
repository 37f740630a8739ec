package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.galnevio.features.benefits.hotels.presentation.HotelsWebViewFragment
import com.galnevio.features.benefits.payigy.presentation.PayigyWebViewFragment
import com.galnevio.features.menu.features.webview.presentation.WebViewFragment

/** Marks the plain web screen loaded when its page finishes. */
class FragmentWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        fragment.viewModel.loading.value = true
    }
}

/** Marks the hotel page loaded when it finishes. */
class HotelsWebViewClient(private val fragment: HotelsWebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        fragment.viewModel.loadingLiveData.value = true
    }
}

/**
 * Marks the loan-payment page loaded once the posted form's answer shows: the page that finishes after the inline
 * form, which has the same address when the sign-on answers in place.
 */
class PayigyWebViewClient(private val fragment: PayigyWebViewFragment) : WebViewClient() {
    private var finishedPages = 0

    override fun onPageFinished(view: WebView, url: String) {
        if (++finishedPages > 1) {
            fragment.viewModel.loading.value = true
        }
    }
}
