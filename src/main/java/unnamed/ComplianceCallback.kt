/*
 * Shows CMS compliance content in the activity's WebView and decides how taps on its links are
 * handled. onComplianceResult takes the text of the mobile message, loads it, makes the view
 * visible, installs a WebViewClient and then dismisses the activity's loading dialog; onError
 * passes the error to activity.appSettings.show instead. The client reads and sets
 * activity.hasLoaded, so a "complianceAgree" link opens UpgradeDetailsActivity only once. Links
 * with a scheme not starting with "http" are handed to a VIEW intent, and sms links get their body
 * split off.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.GalneVio.R
import com.galnevio.features.account.upgrade.presentation.UpgradeComplianceActivity
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity
import java.net.URLDecoder

class ComplianceCallback(private val activity: UpgradeComplianceActivity) : SampleMemberUpgradeController.ComplianceListener {
    override fun onError(errorResponse: ErrorResponse) {
        activity.appSettings.show(activity.context, ErrorInfo(errorResponse))
    }

    override fun onComplianceResult(cmsContent: CmsContent) {
        val mobileMessage = cmsContent.mobileMessage
        val style = 0

        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and a null message is treated as empty; toString
        // keeps only the text of the spanned result, without its markup.
        val spanned = Html.fromHtml(mobileMessage ?: "", style)
        val htmlAsString = spanned.toString()
        activity.findViewById<WebView>(R.id.complianceWebView).loadData(htmlAsString, "text/html", "charset=utf-8")

        activity.findViewById<WebView>(R.id.complianceWebView).visibility = View.VISIBLE

        activity.findViewById<WebView>(R.id.complianceWebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                activity.findViewById<WebView>(R.id.complianceWebView).visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                val bool = true
                // Once hasLoaded is true, later "complianceAgree" links skip this branch and are
                // treated like any other link below.
                if (!activity.hasLoaded) {
                    val equals = StringsHelper.contains(url, "complianceAgree", bool)
                    if (equals) {
                        activity.hasLoaded = bool
                        activity.startActivity(Intent(activity, UpgradeDetailsActivity::class.java))
                        return bool
                    }
                }
                // A null scheme, or one starting with "http", returns false so the WebView loads
                // the page itself; any other scheme is always consumed, even when starting the
                // intent fails.
                if (scheme != null) {
                    var equals = StringsHelper.startsWith(scheme, "http", bool)
                    if (!equals) {
                        try {
                            var intent = Intent("android.intent.action.VIEW", uri)
                            val predicate2 = "\\?body=".toRegex()
                            // For "sms:123?body=Hi%20there" the split gives ["sms:123",
                            // "Hi%20there"].
                            val list = predicate2.split(url, 0)

                            // drop trailing empty parts
                            var parts: List<String> = emptyList()
                            // A url ending in "?body=" splits to ["sms:123", ""], which is trimmed
                            // to one part, so no sms_body extra is added.
                            if (!list.isEmpty()) {
                                val listIterator = list.listIterator(list.size)
                                while (listIterator.hasPrevious()) {
                                    if (listIterator.previous().length != 0) {
                                        parts = list.take(listIterator.nextIndex() + 1)
                                        break
                                    }
                                }
                            }
                            val bodyParts = parts.toTypedArray()

                            // Only for sms with a body is the intent rebuilt on the part before
                            // "?body=", with the URL-decoded body as the sms_body extra; otherwise
                            // the original uri is kept.
                            if (StringsHelper.isEqual(scheme,"sms",bool)) {
                                if (bodyParts.size > 1) {
                                    val smsUri = Uri.parse(bodyParts[0])
                                    intent = Intent("android.intent.action.VIEW", smsUri)
                                    val decodedBody = URLDecoder.decode(bodyParts[1])
                                    intent.putExtra("sms_body", decodedBody)
                                }
                            }
                            view.context.startActivity(intent)
                        } catch (e: Exception) {
                        }
                        return bool
                    }
                }

                return false
            }
        }

        // The dialog is dismissed only after the content and the client are set up.
        activity.loadingDialog.dismiss()
    }
}
