/*
 * Shows a web page in a WebView whose address is built from a JSON navigation argument, the device
 * location and the user's zip code. onCreate parses the argument into dependencies. onViewCreated
 * gives its url to the view model, appends location parameters and pushes the full address into
 * messageLiveData, whose observer sets up the WebView and loads it. loadingLiveData switches
 * between a loading view and the WebView.
 */
package com.galnevio.features.benefits.hotels.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_basic_webview.*
import unnamed.BaseFragment
import unnamed.reportCrash
import unnamed.HotelsDependencies
import unnamed.HotelsViewModel
import unnamed.HotelsViewModelDependencies
import unnamed.HotelsWebViewArgs
import unnamed.HotelsWebViewClient

class HotelsWebViewFragment : BaseFragment() {

    val viewModel by viewModels<HotelsViewModel> { modelFactory }

    lateinit var dependencies: HotelsDependencies

    private val args by navArgs<HotelsWebViewArgs>()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Parsed in onCreate so dependencies is set before onViewCreated reads its url; a
        // malformed argument throws here.
        dependencies= Gson().fromJson(args.dependencies, HotelsDependencies::class.java)
    }

    override fun onCreateView( inflater: LayoutInflater ,  container: ViewGroup? , savedInstanceState: Bundle?): View ? {
        updateNavigationVisibility()
        return inflater.inflate(com.GalneVio.R.layout.fragment_basic_webview, container, false)
    }

    override fun onDestroyView()= super.onDestroyView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if(webView1.canGoBack())
                webView1.goBack()
            else {
                // Disabling this callback before dispatching again lets the next handler take the
                // press instead of landing back here; it is then re-enabled.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        viewModel.dependencies = HotelsViewModelDependencies(dependencies.url)
        val latitude = viewModel.locationRepository.getLatitude()
        val longitude = viewModel.locationRepository.getLongitude()
        // A coordinate of exactly 0.0 on either axis counts as no location, so 45.1 and 0.0 yields
        // "&lat=&lon=".
        val string= if (latitude!=0.0 && longitude!=0.0) "&lat="+latitude+ "&lon="+ longitude else "&lat=&lon="
        val zipCode = viewModel.userRepository.currentUser.address?.zipCode
        // A known zip code is only used as destination while location is enabled
        val local = StringBuilder(string).append(if (!zipCode.isNullOrEmpty() && !viewModel.locationRepository.isLocationUnknown()) "&destination=$zipCode" else "&destination=CurrentLocation").toString()
        // The value is stored now and delivered to the observer added below once the view is
        // started.
        viewModel.messageLiveData.setValue(StringBuilder().append(viewModel.dependencies.url).append(local)

            .toString())

        // Each emitted address reinstalls the client and settings before loading.
        viewModel.messageLiveData.observe(viewLifecycleOwner, { body->
        try{
            webView1.also{

                it.setWebViewClient(HotelsWebViewClient(this))

                it.apply {

                    with(settings){

                        setJavaScriptEnabled(true)

                        setJavaScriptCanOpenWindowsAutomatically(true)

                        setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

                        setDomStorageEnabled(true)
                    }

                    webView1.loadUrl(body)
                }
            }
         } catch (t: Throwable) { reportCrash(dialogUtil , context, t) }
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, {

            // true shows the WebView and hides the loading layout.
            include_loading_data.visibility= if (it) View.GONE else View.VISIBLE

            webView1.visibility= if (it) View.VISIBLE else View.GONE
        })

        // Only content not yet handled reaches handleParameters.
        viewModel.getResultLiveData().observe(viewLifecycleOwner, { event-> event.getContentIfNotHandled() ?.let{  handleParameters(it) } })
    }

    companion object
}
