/*
 * Drives a discount redemption. The discount to redeem sits in discountLiveData, redeemDiscount2
 * sends it through the merchant client, and the client's callbacks publish either a Redemption or
 * an error Event. Those callbacks are wired once in init. updateRedemption later reports the
 * outcome under the stored redemption's id, so redemptionLiveData must be filled first. Every
 * error reaches observers as an Event on errorLiveData, and dialog actions post a
 * RedemptionDialogOrNavigation there afterwards.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal

class RedemptionViewModel(
    private val merchantService: MerchantApiClient,
    private val redemptionService: MerchantRedemptionService,
    session: UserSession
) : BaseViewModel() {
    /** Live data that holds the [Discount] that will be redeemed */
    val discountLiveData = MutableLiveData<Discount>()
    /** Live data that holds the [Redemption]. Observer is notified with the object once the discount
     * has been redeemed */
    val redemptionLiveData =  MutableLiveData<Redemption>()

    val errorLiveData: MutableLiveData<Event<DialogOrNavigation>> = MutableLiveData()

    /**
     * Both services get their listeners at construction, so results arrive here without any
     * further setup call.
     */
    init {
        merchantService.setListener(object : MerchantApiClient.RedeemListener {
            override fun onDiscountRedeemed(redemption: Redemption) {
                this@RedemptionViewModel.redemptionLiveData.value = redemption
            }

            override fun onError(errorResponse: ErrorResponse) {
                // Code 1013 becomes a coupon-limit dialog whose two actions both post
                // RedemptionDialogOrNavigation. Code 1096 passes the whole response through. Any
                // other code shows a generic deal-problem dialog and records the developer message
                // as an exception.
                when (errorResponse.code) {
                    1013 -> {

                        errorLiveData.value = Event(
                            CouponLimitDialogEvent(
                                errorResponse.title,
                                errorResponse.message,
                                { errorLiveData.value = Event(RedemptionDialogOrNavigation()) },
                                {
                                    val dismiss = { errorLiveData.value = Event(RedemptionDialogOrNavigation()) }
                                    dismiss()
                                })
                        )
                    }
                    1096 -> {
                        errorLiveData.value = Event(ErrorResponseEvent(errorResponse))
                    }
                    else -> {
                        errorLiveData.value = Event(
                            ErrorInfo(
                                    errorResponse,
                                "Deal Problem", null,
                                "Sorry, there was a problem. Please try again later.", null,
                                {
                                    val message = String.format("%s | %s | %s | %s",
                                            "DiscountDetailsVM - Deal Problem Dialog",
                                            "User Clicked",
                                            "Ok",
                                            "")
                                    FirebaseCrashlytics.getInstance().log(message)
                                    errorLiveData.value = Event(RedemptionDialogOrNavigation())
                                    Unit
                                }, 0
                        ))
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorResponse.developerMessage))
                    }
                }
            }
        })

        // Update results are received, but neither an error nor completion changes any state.
        redemptionService.setListener(object : MerchantRedemptionService.UpdateRedemptionListener {
            override fun onError(errorResponse: ErrorResponse) {

            }

            override fun onComplete() {

            }

        })
    }
    fun redeemDiscount2(redemptionType: RedemptionType) {

        val discount = discountLiveData.value
        // With no discount loaded, an error dialog is posted and no redemption request is sent.
        if (discount == null) {
            errorLiveData.value = Event(MissingMenuItemError())
            FirebaseCrashlytics.getInstance().recordException(Exception("redeemDiscount() discount cannot be null"))
            return
        }

        val s1: String = discount.discountOfferId.toString()
        val s2: String = StringBuilder().append("discountProvider=").append(discount.discountProvider).toString()

        val message = String.format("%s | %s | %s | %s",
            "DiscountDetailsVM",
            "User Clicked",
            s1,
            s2)
        FirebaseCrashlytics.getInstance().log(message)

        // The request body carries the redemption type's apiValue as text, while the type itself
        // is also passed to the client.
        val redemption = RedeemDiscount(redemptionType.apiValue.toString())
        merchantService.redeemDiscount(
            redemptionType,
            discount.discountOfferId,
            redemption
        )
    }

    fun updateRedemption(resultType: RedemptionResultType, savings: BigDecimal? = null) {
        try {
            val updateRedemption = UpdateMemberRedemption(savings, resultType.apiValue)
            // The !! throws when no redemption has arrived yet. The catch turns that, or any
            // exception thrown while building or starting the update, into a recorded exception
            // and an error dialog.
            redemptionService.updateMemberRedemption(redemptionLiveData.value!!.redemptionId, updateRedemption)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            errorLiveData.value = Event(MissingMenuItemError())
        }
    }

    companion object
}
