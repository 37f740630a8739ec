/*
 * Shows the terms-and-conditions screen, with navigation bars hidden. It renders HTML supplied by
 * the view model in a WebView and stops links from loading inside it. Tapping Accept moves to the
 * activation personal-info screen. Both view-model observers are bound to viewLifecycleOwner, so
 * they are registered again each time the view is recreated and dropped when it is destroyed.
 */
package com.galnevio.features.unauthenticated.termsAndConditions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_terms.*
import unnamed.BaseFragment
import unnamed.TermsViewModel
import unnamed.navigateSafe

class TermsFragment : BaseFragment(), View.OnClickListener {
  /**
   * Built lazily through the inherited modelFactory and scoped to this fragment, so it outlives
   * view recreation.
   */
  private val viewModel by viewModels<TermsViewModel> { modelFactory }

  private var rootView: View? = null

  companion object {

  }

  override fun onClick(v: View?) {
    // The when matches by equality against the synthetic view, so only buttonAccept reacts and
    // clicks from any other view are ignored.
    when (v) {
      buttonAccept -> {
        findNavController().navigateSafe(
          requireContext(),
          ActionOnlyNavDirections(R.id.terms_to_activation_personal_info)
        )
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    updateNavigationVisibility()
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_terms, container, false)
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each termsHtml emission replaces the whole page, loaded with an empty base URL and no
    // history URL.
    viewModel.termsHtml.observe(viewLifecycleOwner, Observer {
      webViewTerms.loadDataWithBaseURL("", it, "text/html; charset=utf-8", "utf-8", null);
    })

    viewModel.state.observe(viewLifecycleOwner, Observer { event ->
      event.getContentIfNotHandled()?.let { handleParameters(it) }
    })

    webViewTerms.apply {
      webViewClient = object: WebViewClient() {
        // Keeps every link inside the page from loading in the WebView; only the terms link opens externally.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          // The comparison ignores case, so "termsofuse" also opens the browser.
          if (url.equals("TermsOfUse", true)) {
            try {
              val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appterms.example/TermsOfUse.aspx"))
              startActivity(browserIntent)
            } catch (e: Exception) {
              FirebaseCrashlytics.getInstance().recordException(e);
            }
          }
          return true
        }

        override fun onPageFinished(view: WebView, url: String) {
        }
      }
    }

    // Routes Accept taps to onClick above.
    buttonAccept.setOnClickListener(this)
  }

  /**
   * Both overrides return false, so this screen shows neither the bottom nav nor the navigation.
   */
  override val isBottomNavVisible: Boolean get() {
    return false
  }

  override val isNavigationVisible: Boolean get() {
    return false
  }


}
