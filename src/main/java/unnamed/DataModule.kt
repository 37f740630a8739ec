package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The checkout step of the bill negotiation wizard: with a saved card the form only confirms;
 * without one the card is entered (Stripe token, then attached). Save now submits the service
 * request with the biller fields and bill photos the flow holds, then moves the flow on.
 */
class DataModule(
    val navigator: NavMenuTileFactory,
    val repository: AttachPaymentService,
    private val paymentsService: BsPaymentsService,
    private val billSharkService: BillSharkService,
    val flow: BsFlowModel,
    val cms: CmsCache
) : BaseViewModel() {

    enum class ViewState { Loading, ShowStripeForm, ShowForm, Processing, Error }

    val state = MutableLiveData<ViewState>()
    val mutableResources = MutableLiveData<Resource<ErrorType>>()
    val resources: LiveData<Resource<ErrorType>> get() = mutableResources

    init {
        state.value = ViewState.Loading
        paymentsService.setListener(object : BsPaymentsService.BsPaymentsListener {
            override fun onBsPaymentsLoaded(payments: List<BsPayment>) {
                flow.selectedPayment = payments.firstOrNull { it.default } ?: payments.firstOrNull()
                state.value = if (flow.selectedPayment == null) ViewState.ShowStripeForm else ViewState.ShowForm
            }

            override fun onError(errorResponse: ErrorResponse) {
                state.value = ViewState.Error
                mutableResources.value = Resource(ErrorInfo(errorResponse))
            }
        })
        repository.setListener(object : AttachPaymentService.PaymentListener {
            override fun onPaymentAttached(payment: BsPayment) {
                flow.selectedPayment = payment
                submit()
            }

            override fun onError(errorResponse: ErrorResponse) {
                state.value = ViewState.ShowStripeForm
                mutableResources.value = Resource(ErrorInfo(errorResponse))
            }
        })
        billSharkService.setListener(object : BillSharkService.ServiceListener {
            override fun onResponse(body: Any) {
                mutableResources.value = flow.getNextAction()
            }

            override fun onError(errorResponse: ErrorResponse) {
                state.value = ViewState.ShowForm
                mutableResources.value = Resource(ErrorInfo(errorResponse))
            }
        })
        paymentsService.getBsPayments()
    }

    /** Sends the service request: the biller's fields as form parts, the bill photos as files. */
    fun submit() {
        val biller = flow.billerInfo
        if (biller == null) {
            mutableResources.value = Resource(DefaultErrorEvent())
            return
        }
        state.value = ViewState.Processing
        val fields = HashMap<String, RequestBody>()
        flow.stepState.value?.fields?.forEach {
            val (key, value) = it.keyValuePairForSubmission
            fields[key] = value.toRequestBody("text/plain".toMediaType())
        }
        val files = flow.flowItems.value.orEmpty().map { File(it.path) }
        billSharkService.createBsServiceRequest(biller.billerId, biller.monthlyPayment, fields, files)
    }
}
