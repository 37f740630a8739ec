/*
 * Intercepts each link loaded in the custom tile web view so the WebView never loads it itself: a
 * close-splash marker triggers navigation, web links open in an external viewer, and anything
 * else, including sms links with a body, goes to the system. Every branch returns true, even when
 * launching fails.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galnevio.features.menu.features.custom.presentation.CustomTileWebViewFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder

class CustomTileWebViewClient(private val fragment: CustomTileWebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        // A url with no scheme fails both scheme checks and falls to the else branch.
        val scheme = uri.scheme
        val isCloseSplash = "closesplashscreen"
        return when {
            // Allows the appearance of the splash screen to end
            url.contains(isCloseSplash, true) -> run {
                fragment.viewModel.navigateEvent.value = Event(NavigateParameters())
                true
            }
            scheme.equals("https", true) || scheme.equals("http", true) -> run {
                // above = take care of opening a web browser with it
                val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
                fragment.startActivity(shareIntent)

                true
            }
            else -> try {
                // below = take care of sending parsing sms:?body= from right here
                var chooserIntent = Intent(Intent.ACTION_VIEW, uri)
                // For example sms:555?body=Hi%20there splits into sms:555 and Hi%20there, and the
                // decoded body goes into sms_body.
                val parts = url.split("\\?body=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (scheme.equals("sms", true) && parts.size > 1) {
                    chooserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(parts[0]))
                    chooserIntent.putExtra("sms_body", URLDecoder.decode(parts[1], "UTF-8"))
                }
                view.context.startActivity(chooserIntent)
                true
            } catch (e: Exception) {
                // below = catch all exceptions and report them
                FirebaseCrashlytics.getInstance().recordException(e)
                true
            }
        }
    }

}
