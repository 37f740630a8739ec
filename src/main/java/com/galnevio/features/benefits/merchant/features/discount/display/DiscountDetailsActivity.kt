/*
 * Shows one discount that arrives as JSON in the launching intent and handles what follows after
 * the user picks a way to redeem it. onCreate registers three observers on RedemptionViewModel.
 * Discount data fills in the logo, address, offer text, terms and one button per redemption
 * method. Redemption data shows the instructions and then opens a call dialog, an in-app web page,
 * the browser or an instructions dialog. Error data either logs and finishes or shows a dialog.
 * The redemptionShown flag, set when a redemption arrives, makes onResume and the back button show
 * a savings prompt whose buttons report the outcome to the view model and finish the activity.
 */
package com.galnevio.features.benefits.merchant.features.discount.display

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.ViewModelProvider
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.notification.display.WebActivity
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.HashMap
import javax.inject.Inject
import unnamed.AlertDialogEvent
import unnamed.ApiHelper
import unnamed.Discount
import unnamed.DialogEnterSavingsEvent
import unnamed.DialogFactory
import unnamed.enclosingMethodName
import unnamed.DefaultErrorEvent
import unnamed.RedemptionDismissAction as DidNotWorkAction
import unnamed.DiscountProvider
import unnamed.DiscountRedemptionAction
import unnamed.EmptyAction
import unnamed.ErrorType
import com.squareup.picasso.Picasso
import unnamed.InjectingActivity
import com.squareup.picasso.MemoryPolicy
import unnamed.NavigateToFuelGridAction as NavigateToFuelAction
import unnamed.NoopAction
import unnamed.RedemptionOptionsShower
import unnamed.Redemption
import unnamed.RedemptionResultType as RedemptionOutcome
import unnamed.RedemptionDependencies as RedemptionPayload
import unnamed.RedemptionType
import unnamed.RedemptionViewModel
import unnamed.Strings
import unnamed.ThemeHelper
import unnamed.UserSession
import unnamed.RedemptionDialogOrNavigation as ClientError
import unnamed.ErrorResponseEvent as ServerError
import unnamed.DialogEvent
import unnamed.NoOpFunction as DismissCallAction
import unnamed.CallRedemptionAction
import unnamed.LogoLoadCallback
import unnamed.RedeemClickListener

/**
 * Views are read through findCachedView, and the view model is reached through the viewModel
 * field, which onCreate sets before anything else reads it.
 */
class DiscountDetailsActivity : InjectingActivity(), ActionMenuView.OnMenuItemClickListener {
    @Inject
    lateinit var uiUtil: ThemeHelper
    @Inject
    lateinit var settings: SharedPreferences
    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var session: UserSession

    lateinit var viewModel: RedemptionViewModel

    /**
     * Set to true by the redemption observer and cleared once the savings prompt has been shown.
     * While it is true, coming back to this screen (for example from WebActivity or the dialer) or
     * pressing back brings up the prompt instead of simply finishing.
     */
    private var redemptionShown: Boolean = false

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var dialogUtil: DialogFactory

    /**
     * Created lazily by findCachedView and keyed by view id. It is never cleared, so it holds its
     * views for the life of the activity.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the @Inject fields, modelFactory above all,
        // are already set when the code below reads them.
        ApiHelper.inject(this)

        super.onCreate(savedInstanceState)

        // The returned instance is discarded; the call only obtains it.
        FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_discount_details)

        // The view model is scoped to this activity and built through the injected factory. Every
        // observer is registered before the discount value is set further down, so the discount
        // observer receives that value once the activity is started.
        viewModel =
            ViewModelProvider(this, modelFactory).get(RedemptionViewModel::class.java).apply {
                discountLiveData.observe(this@DiscountDetailsActivity) { discount ->
                    with(
                        Picasso.get()
                            .load(
                                if (discount.logoUrl.isNullOrEmpty())
                                    "https://cdn.example/Images/DefaultMerchantLogo/dollar.png"
                                else
                                    discount.logoUrl
                            )
                    ) {
                        // The logo skips the memory cache both when reading and when storing, so
                        // it is fetched again on every load and then scaled to 400 by 400 pixels.
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        resize(400, 400)
                        noFade()
                        into(
                            findCachedView(R.id.bankLogo) as ImageView,
                            LogoLoadCallback(this@DiscountDetailsActivity)
                        )
                    }
                    // The accessibility description is applied only when the formatted string
                    // comes out non-empty.
                    getString(
                        R.string.content_description_merchant_logo,
                        discount.locationName
                    ).let { screenReaderproductImageDescription ->
                        if (screenReaderproductImageDescription.isNotEmpty()) {
                            (findCachedView(R.id.bankLogo) as ImageView).contentDescription =
                                screenReaderproductImageDescription
                        }
                    }
                    (findCachedView(R.id.merchName) as TextView).apply {
                        text = uiUtil.cleanText(discount.locationName)
                    }

                    // Both address lines are filled only when an address exists and isAnyPartEmpty
                    // is false; otherwise the lines keep whatever text the layout gives them.
                    discount.address?.takeIf { address -> !address.isAnyPartEmpty() }?.let { address ->
                        (findCachedView(R.id.addressLine1) as TextView).apply {
                            text = address.street ?: ""
                        }
                        (findCachedView(R.id.addressLine2) as TextView).apply {
                            text = appContext.resources.getString(
                                R.string.address_line_2,
                                address.city ?: "", address.state ?: "", address.zipCode ?: ""
                            )
                        }
                    }

                    (findCachedView(R.id.merchPhone) as TextView).apply {
                        text = discount.tollFreePhone
                    }
                    (findCachedView(R.id.offerMainLine) as TextView).apply {
                        text = discount.offerTextShort
                    }

                    // Redemption methods are compared as strings against each RedemptionType's
                    // apiValue.toString(), so a method with no matching constant leaves its button
                    // as the layout set it.
                    val redemptions = discount.redemptionMethodList.map {
                        it.redemptionMethod
                    }

                    //enable show button
                    if (redemptions.contains(RedemptionType.SHOW.apiValue.toString())) {
                        (findCachedView(R.id.btnRedeemShow) as Button).apply {
                            // isExcentusDiscount reads discountLiveData.value, which already holds
                            // the discount being delivered here, so the label always matches this
                            // discount.
                            text = if (isExcentusDiscount()) {
                                getString(R.string.redeem)
                            } else {
                                getString(R.string.coupon)
                            }
                        }.setOnClickListener(
                            RedeemClickListener(
                                0,
                                this@DiscountDetailsActivity
                            )
                        )
                        (findCachedView(R.id.btnRedeemShow) as Button).apply {
                            visibility = View.VISIBLE
                        }

                    }

                    //enable online button
                    if (redemptions.contains(RedemptionType.ONLINE.apiValue.toString())) {
                        (findCachedView(R.id.btnRedeemOnline) as Button).setOnClickListener(
                            RedeemClickListener(
                                1,
                                this@DiscountDetailsActivity
                            )
                        )
                        (findCachedView(R.id.btnRedeemOnline) as Button).apply {
                            visibility = View.VISIBLE
                        }

                    }

                    //enable call button
                    if (redemptions.contains(RedemptionType.CALL.apiValue.toString())) {
                        (findCachedView(R.id.btnRedeemCall) as Button).setOnClickListener(
                            RedeemClickListener(
                                2,
                                this@DiscountDetailsActivity
                            )
                        )
                        (findCachedView(R.id.btnRedeemCall) as Button).apply {
                            visibility = View.VISIBLE
                        }

                    }


                    (findCachedView(R.id.txtTerms) as TextView).apply {
                        text = discount.terms
                    }

                    //hide disclaimer if terms are empty
                    if (discount.terms.isNullOrEmpty()) {
                        (findCachedView(R.id.lblDisclaimer) as TextView).apply {
                            visibility = View.GONE
                        }
                        (findCachedView(R.id.txtTerms) as TextView).apply {
                            visibility = View.GONE
                        }

                    }

                    (findCachedView(R.id.txtMerchHelp) as TextView).apply {
                        text = discount.discountProviderQuestionText
                    }

                }

                // Any redemption marks redemptionShown and makes the instructions visible before
                // the branches below pick what to open.
                redemptionLiveData.observe(this@DiscountDetailsActivity) { data ->
                    redemptionShown = true

                    (findCachedView(R.id.txtLocalInstructions) as TextView).apply {
                        text = data.display
                    }

                    (findCachedView(R.id.txtLocalInstructions) as TextView).apply {
                        visibility = View.VISIBLE
                    }
                    when (data.redemptionType) {
                        RedemptionType.CALL -> {
                            val phoneNumber = data.phoneNumber
                            // If a call redemption has no phone number, the instructions text is
                            // the only thing shown.
                            if (!phoneNumber.isNullOrEmpty()) {
                                dialogUtil.show(
                                    this@DiscountDetailsActivity,
                                    AlertDialogEvent(
                                        message = data.display ?: "",
                                        positiveButtonListener = CallRedemptionAction(this@DiscountDetailsActivity, phoneNumber),
                                        positiveButtonTitle = getString(R.string.call),
                                        negativeButtonListener = DismissCallAction,
                                        negativeButtonTitle = getString(R.string.cancel)
                                    )
                                )
                            }
                        }
                        else -> {
                            // Only a SHOW redemption whose href starts with https (in any letter
                            // case) opens WebActivity. return@observe then skips the http branch
                            // below. For a discount where isExcentusDiscount is true, this screen
                            // also finishes, so no savings prompt appears for it later.
                            data.offerHref?.let {
                                //show offers in webpage if https
                                if (it.startsWith(
                                        "https",
                                        true
                                    ) && data.redemptionType == RedemptionType.SHOW
                                ) {
                                    val intent = Intent(
                                        appContext,
                                        WebActivity::class.java
                                    )
                                    intent.putExtra("offerURL", data.offerHref)
                                    intent.putExtra("instructions", data.display)
                                    startActivity(intent)
                                    if (isExcentusDiscount()) {
                                        finish()
                                    }

                                    return@observe
                                }
                            }

                            // This branch catches every href starting with http, in any letter
                            // case, that was not handled above. For example, an https href on an
                            // ONLINE redemption lands here, because "https" also starts with
                            // "http". Hrefs with any other prefix get nothing beyond the
                            // instructions text.
                            data.offerHref?.let {
                                if (it.startsWith("http", true)) {
                                    val error =
                                        Exception("Plaintext Traffic or Non-SHOW discount: " + data.offerHref)
                                    // A non-fatal exception is recorded so these cases show up in
                                    // Crashlytics; the redemption still goes ahead below.
                                    FirebaseCrashlytics.getInstance().recordException(error)

                                    var message = data.display
                                    ?: ""
                                    // With no instructions the URL opens at once. Otherwise a
                                    // dialog shows the instructions first, with OK handled by
                                    // DidNotWorkAction and Cancel by DiscountRedemptionAction.
                                    if (message.isEmpty()) {
                                        openOfferUrl(data)
                                    } else {
                                        val instructions = data.display
                                            ?: ""
                                        dialogUtil.show(
                                            this@DiscountDetailsActivity,
                                            AlertDialogEvent(
                                                message = instructions,
                                                positiveButtonListener = DidNotWorkAction(
                                                    this@DiscountDetailsActivity,
                                                    data
                                                ),
                                                positiveButtonTitle = getString(R.string.ok),
                                                negativeButtonListener = DiscountRedemptionAction(
                                                    this@DiscountDetailsActivity
                                                ),
                                                negativeButtonTitle = getString(R.string.cancel)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                errorLiveData.observe(this@DiscountDetailsActivity) {
                    // Only a non-null result from getContentIfNotHandled is acted on.
                    it.getContentIfNotHandled()
                        ?.also { t: ErrorType? ->
                            if (t is ClientError) {
                                logEvent(
                                    "DiscountDetailsActivity",
                                    enclosingMethodName(NoopAction),
                                    t.message ?: "",
                                    "parameters = $t"
                                )
                                finish()
                            } else if (t is ServerError) {
                                logEvent(
                                    "DiscountDetailsActivity",
                                    enclosingMethodName(EmptyAction),
                                    t.message ?: "",
                                    "parameters = $t"
                                )

                                val errorMessage = t.errorResponse.message

                                // Of all server errors, only code 1096 shows a dialog; every other
                                // server error is only logged. OK passes the stored FUEL_TITLE
                                // preference, or an empty string when it is absent, to
                                // NavigateToFuelAction, while Cancel goes to
                                // RedemptionOptionsShower.
                                if(t.errorResponse.code == 1096 ) {
                                    dialogUtil.show(
                                        this@DiscountDetailsActivity,
                                        AlertDialogEvent(
                                            message = errorMessage,
                                            positiveButtonListener = NavigateToFuelAction(this@DiscountDetailsActivity,
                                            settings.getString("FUEL_TITLE", "") ?: ""),
                                            positiveButtonTitle = getString(R.string.ok),
                                            negativeButtonListener = RedemptionOptionsShower(this@DiscountDetailsActivity),
                                            negativeButtonTitle = getString(R.string.cancel)
                                        )
                                    )
                                }
                            } else if (t is DialogEvent) {
                                // Any other DialogEvent is shown as it is.
                                dialogUtil.show(this@DiscountDetailsActivity, t)
                            }
                        }
                }
            }
        // The extra is cast to String. A missing or non-String extra makes the cast throw, and
        // malformed JSON makes Gson throw. Either way the error is recorded and the session is
        // reset, and because no discount is set, the discount observer never fills the screen.
        try {
            val discount: Discount =
                Gson().fromJson(
                    intent.getSerializableExtra(DISCOUNT_DISPLAY_DATA) as String,
                    Discount::class.java
                )
            viewModel.discountLiveData.value = discount
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
            session.reset()
        }

        val metrics = DisplayMetrics()
        // From API 30 the activity's display is used; it can be null, in which case metrics keeps
        // zero sizes. Older versions fall back to the deprecated default display.
        if (Build.VERSION.SDK_INT >= 30) {
            display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }

        val layout: RelativeLayout = findCachedView(R.id.insideCoupon) as RelativeLayout
        val height = metrics.run { heightPixels }

        val screenHeight = height
        var navigationBarHeight = 0
        // getIdentifier returns 0 when the resource does not exist, and the bar height then stays
        // 0.
        val resourceId: Int =
            uiUtil.appContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navigationBarHeight =
                uiUtil.appContext.resources.getDimensionPixelSize(resourceId)
        }
        // Coupon fills the screen minus the navigation bar and the scroll hint
        layout.post {
            // The layout work is posted so that scrollDownMsg has been measured before its height
            // is read. For example, a screen height of 2400, a bar of 126 and a hint of 60 give a
            // coupon height of 2400 - (126 + 60) = 2214.
            layout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                screenHeight - (navigationBarHeight + (findCachedView(R.id.scrollDownMsg) as TextView).measuredHeight)
            )
        }

    }

    /**
     * This is the exit path for back and resume. It prompts only after a redemption and only when
     * the discount is not one where isExcentusDiscount is true; in every other case it just
     * finishes.
     */
    private fun showSavingsPrompt() {
        if (redemptionShown && !isExcentusDiscount()) {
            // Three callbacks are passed here. Two report WORKED (the last of them with an amount
            // parsed from its argument by Strings.parseAmount), one reports DID_NOT_USE, and each
            // of them finishes the activity.
            val savingsEvent = DialogEnterSavingsEvent(
                getString(R.string.how_much_did_you_save),
                "",
                {
                    logEvent(
                        "DiscountDetailsActivity - How Much Did You Save Dialog",
                        "User Clicked",
                        getString(R.string.how_much_did_you_save),
                        ""
                    )
                    viewModel.updateRedemption(RedemptionOutcome.WORKED)
                    this@DiscountDetailsActivity.finish()
                },
                getString(R.string.add_savings_later),
                null, "", // neutral: set below (a null title fails the event's checks)
                {
                    logEvent(
                        "DiscountDetailsActivity - How Much Did You Save Dialog",
                        "User Clicked",
                        getString(R.string.add_savings_later),
                        ""
                    )
                    viewModel.updateRedemption(RedemptionOutcome.DID_NOT_USE)
                    this@DiscountDetailsActivity.finish()
                },
                getString(R.string.did_not_use_it),
                {
                    viewModel.updateRedemption(
                        RedemptionOutcome.WORKED,
                        savings = Strings.parseAmount(it as String?)
                    )
                    this@DiscountDetailsActivity.finish()
                }, 16
            )
            // Call redemptions get no "had a problem" option
            if (viewModel.redemptionLiveData.value?.redemptionType != RedemptionType.CALL) {
                // This callback reports DID_NOT_WORK. If a redemption is still held, it opens
                // MainActivity with the redemption wrapped as JSON under MEMBER_REDEMPTION_ID and
                // finishes. If not, it shows the default error dialog and stays on this screen.
                savingsEvent.neutralButtonListener = {
                    logEvent(
                        "DiscountDetailsActivity - How Much Did You Save Dialog",
                        "User Clicked",
                        getString(R.string.had_a_problem),
                        ""
                    )
                    viewModel.updateRedemption(RedemptionOutcome.DID_NOT_WORK)
                    viewModel.redemptionLiveData.value?.let {
                        startActivity(
                            Intent(this@DiscountDetailsActivity.appContext, MainActivity::class.java)
                                .putExtra(
                                    "MEMBER_REDEMPTION_ID",
                                    Gson().toJson(RedemptionPayload(it))
                                )
                        )
                        this@DiscountDetailsActivity.finish()
                    } ?: dialogUtil.show(
                        this@DiscountDetailsActivity,
                        DefaultErrorEvent()
                    )
                }
                // The title is set together with the listener, so a CALL redemption gets neither
                // one.
                savingsEvent.neutralButtonTitle = getString(R.string.had_a_problem)
            }
            dialogUtil.show(this, savingsEvent)
            // The flag is cleared right after the prompt is shown, so the next resume does not
            // prompt again and the next back press finishes straight away.
            redemptionShown = false
        } else {
            finish()
        }
    }

    /**
     * Compares the provider string with EXCENTUS's apiValue.toString(); it is false whenever no
     * discount has been loaded.
     */
    fun isExcentusDiscount() =
        viewModel.discountLiveData.value?.discountProvider == DiscountProvider.EXCENTUS.apiValue.toString()

    fun openOfferUrl(redemption: Redemption) {
        try {
            // If starting the activity fails, for example because no app can view the URL, the
            // error is only recorded and nothing is shown to the user.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redemption.offerHref)))
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    private fun logEvent(category: String, action: String, label: String, value: String) {
        // Writes a Crashlytics log line made of the four values joined by " | ", such as
        // "DiscountDetailsActivity | User Clicked | Back Button | ".
        FirebaseCrashlytics.getInstance()
            .log(String.format("%s | %s | %s | %s", category, action, label, value))
    }

    /**
     * super.onBackPressed is never called; the activity closes only through showSavingsPrompt or
     * one of its dialog callbacks.
     */
    override fun onBackPressed() {
        logEvent(
            "DiscountDetailsActivity",
            "User Clicked",
            "Back Button",
            ""
        )
        showSavingsPrompt()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the web page, the browser or the dialer after a redemption brings up
        // the savings prompt.
        if (redemptionShown) {
            showSavingsPrompt()
        }
    }

    // Looks up views by id once and caches them
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A view that is found is stored for the next call. If findViewById finds nothing, null is
        // returned and the lookup runs again the next time.
        return viewCache!![id] ?: findViewById<View>(id).also { viewCache!![id] = it }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // worked and notused log their own label, finish and return true. Every other item, a null
        // one included, logs "Didn't Work!" and leaves the activity open.
        when (item?.itemId) {
            R.id.worked -> {
                logEvent(
                    "DiscountDetailsActivity",
                    "onMenuItemClick",
                    "PerksCoupon",
                    "Worked!"
                )
                finish()
                return true
            }
            R.id.notused -> {
                logEvent(
                    "DiscountDetailsActivity",
                    "onMenuItemClick",
                    "PerksCoupon",
                    "Not Used!"
                )
                finish()
                return true
            }
            else -> {
                logEvent(
                    "DiscountDetailsActivity",
                    "onMenuItemClick",
                    "PerksCoupon",
                    "Didn't Work!"
                )
            }
        }

        // true only for notwork. A null item gives null == R.id.notwork, which is false.
        return item?.itemId == R.id.notwork
    }

    companion object {
        /**
         * The key under which the launching intent supplies the discount JSON that onCreate reads.
         */
        private val DISCOUNT_DISPLAY_DATA: String = "couponDisplayData"
    }
}
