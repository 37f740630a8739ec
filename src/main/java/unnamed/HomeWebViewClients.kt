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

/** Marks the loan-payment page loaded once the posted form's answer shows. */
class PayigyWebViewClient(private val fragment: PayigyWebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (url != fragment.viewModel.authResponse.value?.ssoUri) {
            fragment.viewModel.loading.value = true
        }
    }
}
