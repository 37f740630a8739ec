/*
 * Registers two result listeners on the merchant service as soon as the view model is built and
 * turns their callbacks into LiveData updates. Loaded discounts go to discounts. A discount's
 * details and every error go through the single events stream as one-shot Event wrappers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The merchant of a nearby-offer notification and its discounts. A discount that needs its
 * details comes back as a [DiscountSelectedEvent]; failures as [ErrorInfo].
 */
class MerchantNotificationViewModel(
    session: UserSession,
    merchantService: MerchantApiClient
) : BaseViewModel() {

    val repository: MerchantApiClient = merchantService
    val merchant = MutableLiveData<Merchant>()
    val discounts = MutableLiveData<List<Discount>>()
    val events = MutableLiveData<Event<ErrorType>>()

    init {
        // This is done in init, so both listeners are in place before any caller can use
        // repository.
        merchantService.setListener(object : MerchantApiClient.MerchantDiscountsListener {
            override fun onMerchantDiscountsLoaded(merchant: Merchant, discounts: List<Discount>) {
                merchant.discounts = discounts
                // The qualifier is needed because the callback's own discounts parameter shadows
                // the property. Setting value requires the main thread.
                this@MerchantNotificationViewModel.discounts.value = discounts
            }

            override fun onError(errorResponse: ErrorResponse) {
                events.value = Event(ErrorInfo(errorResponse))
            }
        })
        merchantService.setListener(object : MerchantApiClient.DiscountDetailsListener {
            override fun onDiscountDetailsLoaded(discount: Discount) {
                events.value = Event(DiscountSelectedEvent(discount))
            }

            override fun onError(errorResponse: ErrorResponse) {
                events.value = Event(ErrorInfo(errorResponse))
            }
        })
    }
}
