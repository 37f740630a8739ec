/*
 * Loads the user's stored payment methods into LiveData together with a load state. In init it
 * registers listeners on four services. Successful attach, detach and set-default calls each
 * trigger a refetch through getBsPaymentsService, and that service's listener publishes the list
 * and its state. Failures post ErrorInfo to navigationResult.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.AttachPaymentService as PaymentApiClient

class BsPaymentsViewModel(
    var menuUtil: NavMenuTileFactory,
    var attachBsPaymentService: PaymentApiClient,
    var detachBsPaymentService: DetachPaymentService,
    var setDefaultBsPaymentService: BsPaymentService,
    var getBsPaymentsService: BsPaymentsService,
    var cmsCache: CmsCache
) : TimestampedRecord() {
    override val navigationResult = MutableLiveData<Resource<ErrorType>>()
    /**
     * Stays Initial until the first response. After that it becomes NoPayments for an empty list,
     * PaymentsLoaded otherwise, and Error when the fetch fails.
     */
    val loadState = MutableLiveData<PaymentsStates.LoadState>()
    val payments = MutableLiveData<List<BsPayment>>()

    companion object PaymentsStates {
        enum class LoadState {
            Initial,
            NoPayments,
            PaymentsLoaded,
            UpdatingPaymentMethod,
            Error,
        }
    }

    init {
        loadState.value = PaymentsStates.LoadState.Initial
        attachBsPaymentService.setListener(object : PaymentApiClient.PaymentListener {
            override fun onPaymentAttached(response: BsPayment) {
                getBsPaymentsService.getBsPayments()
            }

            // Attach failures report the error but leave loadState unchanged.
            override fun onError(errorResponse: ErrorResponse) {
                navigationResult.value = Resource(
                    ErrorInfo(errorResponse)
                )
            }
        })
        detachBsPaymentService.setListener(object : DetachPaymentService.DetachListener {
            override fun onError(errorResponse: ErrorResponse) {
                // Detach or set-default failures return the state to PaymentsLoaded, and payments
                // keeps its previous list.
                loadState.value = PaymentsStates.LoadState.PaymentsLoaded
                navigationResult.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onComplete() {
                getBsPaymentsService.getBsPayments()
            }
        })
        setDefaultBsPaymentService.setListener(object : BsPaymentService.BsPaymentListener {
            override fun onError(errorResponse: ErrorResponse) {
                loadState.value = PaymentsStates.LoadState.PaymentsLoaded
                navigationResult.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onPaymentSet(payment: BsPayment) {
                getBsPaymentsService.getBsPayments()
            }
        })
        getBsPaymentsService.setListener(object : BsPaymentsService.BsPaymentsListener {
            override fun onBsPaymentsLoaded(response: List<BsPayment>) {
                payments.value = response
                loadState.value =
                    if (response.isEmpty()) PaymentsStates.LoadState.NoPayments else PaymentsStates.LoadState.PaymentsLoaded
            }

            override fun onError(errorResponse: ErrorResponse) {
                navigationResult.value = Resource(
                    ErrorInfo(errorResponse)
                )
                loadState.value = PaymentsStates.LoadState.Error
            }
        })
        // The first fetch runs only after every listener is registered, so its response always has
        // a handler.
        getBsPaymentsService.getBsPayments()
    }
}
