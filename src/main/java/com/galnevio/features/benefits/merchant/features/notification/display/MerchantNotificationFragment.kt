/*
 * Shows one merchant from a notification: its address, phone, logo and discounts, plus buttons to
 * mute it, open notification settings, view a map or open its website. onCreate decodes the JSON
 * dependencies navigation argument, puts the merchant into the view model and fetches discounts
 * when the merchant has none. onViewCreated attaches LiveData observers that redraw the screen
 * whenever the merchant or discount list changes, and routes view-model events to
 * handleParameters. The mute, settings, map and web buttons share this fragment as their click
 * listener and are told apart in onClick. Both discount paths, an event or a tapped discount
 * button, end in openDiscountDetails, which starts a separate activity.
 */
package com.galnevio.features.benefits.merchant.features.notification.display

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import unnamed.BaseFragment
import unnamed.CallButtonListener
import unnamed.DefaultErrorEvent
import unnamed.DialogOrNavigation
import unnamed.Discount
import unnamed.DiscountSelectedEvent
import com.squareup.picasso.Picasso
import unnamed.ImageUriFactory
import unnamed.LogoLoadCallback as MerchantLogoCallback
import unnamed.MerchantNotificationFragmentArgs
import unnamed.MerchantNotificationFragmentDirections
import unnamed.MerchantNotificationViewModel
import unnamed.MessageEvent
import unnamed.Mute
import unnamed.MuteDatabase
import unnamed.NetworkScope
import unnamed.NotificationDependencies
import unnamed.enclosingMethodName as actionNameOf
import unnamed.navigateSafe

class MerchantNotificationFragment : BaseFragment(), View.OnClickListener {
    /**
     * Built through the base class's modelFactory; onCreate fills its merchant and onViewCreated
     * observes it.
     */
    val viewModel: MerchantNotificationViewModel by viewModels { modelFactory }
    /**
     * Carries the dependencies JSON string that onCreate decodes.
     */
    private val clParams: MerchantNotificationFragmentArgs by navArgs()
    /**
     * Assigned in onCreate from the decoded argument, so reading it any earlier throws.
     */
    private lateinit var dependencies: NotificationDependencies
    private lateinit var rootView: View

    companion object {}
    override val isBottomNavVisible: Boolean
        get() = false
    override val isNavigationVisible: Boolean
        get() = false

    /**
     * A discount selection opens that discount, and a message of the first type clears the host's
     * last intent. Every other event, including other message types, falls through to the base
     * fragment.
     */
    override fun handleParameters(parameters: DialogOrNavigation) {
        if (parameters is DiscountSelectedEvent) {
            val action = actionNameOf {}
            // Anonymous classes have no simple name, so the label falls back to an empty string.
            val label = parameters::class.simpleName ?: ""
            // The breadcrumb has four pipe-separated parts: fragment name, action, event class and
            // the event's string form.
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "MerchantNotificationFragment",
                    action,
                    label,
                    "parameters = $parameters"
                )
            )
            openDiscountDetails(parameters.discount)

        } else if (parameters is MessageEvent) {
            val action = actionNameOf {}
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "MerchantNotificationFragment",
                    action,
                    label,
                    "parameters = $parameters"
                )
            )
            // Only the first message type is handled here; the rest go to the base fragment
            if (parameters.message.ordinal == 0) {
                // Relies on the host activity being MainActivity; the cast throws for any other
                // host or a null activity.
                val activity: Activity? = getActivity()
                (activity as MainActivity).lastIntent = null
            } else super.handleParameters(parameters)
        } else super.handleParameters(parameters)
    }

    fun openDiscountDetails(discount: Discount) {
        // The offer type is set before serializing, so the JSON handed to the details screen
        // carries it.
        discount.discountOfferType = NetworkScope.MOBILE.apiName
        val intent = Intent(appContext, DiscountDetailsActivity::class.java)
        // The whole discount travels as a Gson JSON string under the couponDisplayData key.
        intent.putExtra("couponDisplayData", Gson().toJson(discount))
        // The start goes through appContext rather than the fragment's activity, and this flag
        // lets it succeed from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }

    override fun onClick(v: View) {
        // Each branch looks up its button by id and compares it with the clicked view. Only the
        // four buttons wired in onViewCreated reach here; btnCall has its own listener.
        when (v) {
            requireView().findViewById<Button>(R.id.muteBtn) -> {
                // Any exception while building or saving the Mute is recorded and swallowed. A
                // missing merchant field hit by !! is one such case.
                try {
                    val merchant = viewModel.merchant.value!!
                    val muteDatabase = MuteDatabase(appContext)
                    muteDatabase.insertMute(
                        Mute(
                            merchant.merchantName!!,
                            merchant.address!!.city!!,
                            merchant.address!!.state!!,
                            merchant.latitude,
                            merchant.logoUrl!!,
                            merchant.address!!.street!!
                        )
                    )
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
                // The host activity is finished whether or not the mute was saved.
                val activity: Activity? = getActivity()
                activity?.finish()
            }
            requireView().findViewById<Button>(R.id.settingsBtn) -> {
                // The localized manage-notifications string is passed as the navigation action's
                // argument.
                findNavController().navigateSafe(
                    requireContext(),
                    MerchantNotificationFragmentDirections
                        .actionMerchantNotificationFragmentToNotificationSettingsFragment(
                            getString(
                                R.string.grid_item_manage_notifications
                            )
                        )
                )
            }
            requireView().findViewById<Button>(R.id.btnMap1) -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "MerchantNotificationFragment",
                        "User Clicked",
                        "Button Map",
                        ""
                    )
                )
                // A null merchant value is passed through unchanged.
                showMerchantMap(viewModel.merchant.value)
            }
            requireView().findViewById<Button>(R.id.btnWeb) -> {
                try {
                    val weblink = viewModel.merchant.value?.url
                    val label = requireView().findViewById<Button>(R.id.btnWeb).text.toString()
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s | %s",
                            "MerchantNotificationFragment",
                            "User Clicked",
                            label,
                            "url=$weblink"
                        )
                    )
                    // A null or empty URL shows the default error dialog instead of launching
                    // anything.
                    if (!weblink.isNullOrEmpty()) {
                        val uri = ImageUriFactory.createUri(0, weblink)
                        val i = Intent(Intent.ACTION_VIEW, uri)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        appContext.startActivity(i)
                    } else {
                        dialogUtil.show(
                            context, DefaultErrorEvent()
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    dialogUtil.show(
                        context, DefaultErrorEvent()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation argument is a JSON string decoded into NotificationDependencies.
        this.dependencies = Gson().fromJson(
            this.clParams.dependencies,
            NotificationDependencies::class.java
        )

        // Setting the merchant here, before the view exists, means the merchant observer renders
        // it as soon as onViewCreated attaches.
        this.viewModel.merchant.value = this.dependencies.merchant

        // Discounts are requested only when the merchant has none, whether the list is null or
        // empty. The location id is sent as a string, and the offer type matches the one
        // openDiscountDetails sets.
        if (viewModel.merchant.value?.discounts.isNullOrEmpty()) {
            viewModel.repository.getMerchantDiscounts(
                this.viewModel.merchant.value!!,
                hashMapOf(
                    "discountLocationId" to this.viewModel.merchant.value!!.discountLocationId.toString(),
                    "discountOfferType" to NetworkScope.MOBILE.apiName
                )
            )
        }

        // Back presses pop this fragment's navigation back stack. The callback is bound to the
        // fragment's lifecycle, so it stops applying once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation; both visibility flags above report false for this screen.
        updateNavigationVisibility()
        this.rootView = inflater.inflate(
            R.layout.fragment_merchant_notification,
            container,
            false
        )

        return this.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both address lines are set only when the merchant has an address; otherwise they keep
        // their layout values.
        this.viewModel.merchant.observe(viewLifecycleOwner, { m ->
            m.address?.let { ad ->
                requireView().findViewById<TextView>(R.id.addressLine1).text = ad.street

                // The second line is formatted from a string resource using city, state and zip
                // code.
                requireView().findViewById<TextView>(R.id.addressLine2).text =
                    appContext.resources.getString(
                        R.string.address_line_2,
                        ad.city,
                        ad.state,
                        ad.zipCode
                    )
            }

            requireView().findViewById<TextView>(R.id.offerMerchPhone).text = m.phoneNumber

            // A null or empty logo URL falls back to a default image. The image is scaled to fit
            // within 400 by 400 without cropping.
            Picasso.get().load(
                if (m.logoUrl.isNullOrEmpty())
                    "https://images.example/Images/DefaultMerchantLogo/dollar.png"
                else m.logoUrl
            ).resize(400, 400)
                .centerInside()
                .into(requireView().findViewById<ImageView>(R.id.offerMerchLogo), MerchantLogoCallback(this))

            requireView().findViewById<Button>(R.id.btnCall).setOnClickListener(CallButtonListener(this))

            // Hides the web button when there is no URL, matching the error path in onClick.
            if (m.url.isNullOrEmpty()) {
                requireView().findViewById<Button>(R.id.btnWeb).visibility = View.GONE
            }

            requireView().findViewById<ImageView>(R.id.offerMerchLogo)
                .contentDescription = getString(
                R.string.content_description_merchant_logo,
                m.merchantName
            )
        })

        this.viewModel.discounts.observe(viewLifecycleOwner, { discounts ->
            requireView().findViewById<LinearLayout>(R.id.scrollInt).removeAllViews()
            for (discount in discounts) {
                val discountImageView = this.uiUtil.inflateDiscountButton(discount)

                // Each button captures its own discount, so a tap opens exactly that one.
                discountImageView.setOnClickListener { openDiscountDetails(discount) }

                requireView().findViewById<LinearLayout>(R.id.scrollInt).addView(discountImageView)
            }
        })

        this.viewModel.events.observe(viewLifecycleOwner, {
            // Content already handled yields null and is skipped, so a rebuilt view does not
            // re-run old events.
            it.getContentIfNotHandled()?.let(::handleParameters)
        })

        // These four buttons share this fragment as their listener and are told apart in onClick.
        requireView().findViewById<Button>(R.id.muteBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.settingsBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnMap1).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnWeb).setOnClickListener(this)
    }
}
