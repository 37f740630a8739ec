/*
 * Drives a savings-estimate form in this order: option (negotiate or cancel), then category, then
 * biller, then monthly payment. Assigning the payment submits the estimate to the flow model. Each
 * choice resets the ones below it, and LiveData feeds the pickers. loadBillers must run before a
 * billers response arrives, and results and problems are reported on eventLiveData.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import unnamed.MessageEvent.Companion.MessageKind.GetBsSavingsEstimate
import unnamed.ServiceType.Cancel
import unnamed.ServiceType.Negotiate

class SavingsEstimatorViewModel(private val bsBillersService: BsBillersService, private val flowModel: BsFlowModel) {
    val eventLiveData = MutableLiveData<Resource<ErrorType>>()

    // optionLiveData: api value of NegotiationKind.Negotiate or NegotiationKind.Cancel
    val optionLiveData = MutableLiveData<Int>()

    // categoriesLiveData: if option is Negotiate, this will be populated with NegotiationCategories, if Cancel then CancellationCategories
    val categoriesLiveData = MutableLiveData<List<BillerCategory>>()

    /**
     * Billers for the selected category; it starts as a single blank Biller placeholder.
     */
    val billersLiveData = MutableLiveData<List<Biller>>()

    var selectedOption: Int? = null
        private set

    var selectedCategory: BillerCategory? = null
        private set

    /**
     * indexOfFirst gives -1 when no entry matches, and the index is null when the category list is
     * null.
     */
    var selectedCategoryIndex: Int? = null
        private set

    var selectedBiller: Biller? = null
        private set

    /**
     * Like selectedCategoryIndex: -1 when the name is not found, null when the list is null.
     */
    var selectedBillerIndex: Int? = null
        private set

    /** The monthly bill the user entered, in dollars; storing it submits the estimate. */
    var monthlyPayment: BigDecimal? = null
        set(value) {
            field = value
            // Every assignment submits, including null; a null value shows the fill-out-all-fields
            // alert.
            submitSavingsEstimate(value)
        }

    /**
     * Set only by the service callback; reading it earlier, as selectOption does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billersResponse: BillersResponse

    /**
     * Set by loadBillers and read when the response arrives, so loadBillers must come first.
     */
    private lateinit var linkageInfo: BsLinkageInfo

    init {
        // Placeholder entries let the pickers show a prompt before any data loads.
        categoriesLiveData.value = listOf(BillerCategory(null, "Subscription Type"))
        billersLiveData.value = listOf(Biller())

        bsBillersService.setListener(object : BsBillersService.Listener {
            override fun onResponse(response: BillersResponse) {
                billersResponse = response

                // Cancel is chosen only when the linkage allows it and the flow is a cancel flow.
                // Otherwise Negotiate is chosen if allowed; if neither applies, no option is
                // selected.
                if (linkageInfo.groupOptions.contains(Cancel.apiValue) && flowModel.serviceType == Cancel) {
                    selectOption(Cancel.apiValue)
                } else if (linkageInfo.groupOptions.contains(Negotiate.apiValue)) {
                    selectOption(Negotiate.apiValue)
                }
            }

            override fun onError(errorResponse: ErrorResponse) {
                eventLiveData.value = Resource(ErrorInfo(errorResponse))
            }}
        )
    }

    fun loadBillers(data: BsLinkageInfo) {
        linkageInfo = data

        bsBillersService.getBsBillers()
    }

    fun submitSavingsEstimate(savings: BigDecimal?) {
        val category = selectedCategory?.category
        val billerId = selectedBiller?.billerId
        val name = selectedBiller?.name
        // All four values must be present; if any is missing, an alert is shown and nothing is
        // submitted.
        if (category != null && billerId != null && name != null && savings != null) {
            with(flowModel) {
                // When the flow is inactive, nothing is stored or emitted; the attempt is only
                // recorded as a non-fatal exception.
                if(flowActive) {
                    val estimatorFields = SavingsEstimatorFields(
                        billerId,
                        name,
                        category,
                        savings
                    )

                    // billerInfo is stored before the event is emitted, so it is already set when
                    // observers react.
                    billerInfo = estimatorFields
                    eventLiveData.value = Resource(MessageEvent(GetBsSavingsEstimate))
                } else {
                    val e = Exception(enclosingMethodName {} + " clicked but flowModel is not active")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else {
            eventLiveData.value = Resource(AlertDialogEvent(message = "Please fill out all fields."))
        }
    }

    fun selectBiller(biller: Biller?) {
        selectedBiller = biller
        // Matches by name, so billers with the same name resolve to the first one.
        selectedBillerIndex = billersLiveData.value?.indexOfFirst {
            it.name == biller?.name
        }
    }

    fun selectCategory(category: BillerCategory?) {
        // The biller list and biller selection reset only when the category actually changes; the
        // index is recomputed on every call.
        if (selectedCategory != category) {
            // A null category leaves the biller list null.
            billersLiveData.value = category?.billers
            selectBiller(null)
            selectedCategory = category
        }

        selectedCategoryIndex = categoriesLiveData.value?.indexOfFirst {
            it.category == category?.category
        }
    }

    fun selectOption(option: Int?) {
        if (selectedOption != option) {
            selectedOption = option

            // Any option other than Cancel, null included, is shown as Negotiate.
            optionLiveData.value = if (option != Cancel.apiValue) {
                Negotiate.apiValue
            } else {
                Cancel.apiValue
            }

            // Clears the category and biller before the category list is replaced.
            selectCategory(null)

            // An option that is neither Negotiate nor Cancel gets an empty category list.
            categoriesLiveData.value = if (option == Negotiate.apiValue) {
                billersResponse.bsNegotiationCategories
            } else if (option == Cancel.apiValue) {
                billersResponse.bsCancellationCategories
            } else {
                mutableListOf()
            }

            // For Cancel, the first cancellation category is preselected; with three categories,
            // the first is selected and the method returns.
            if (option == Cancel.apiValue) {
                if (billersResponse.bsCancellationCategories.isNotEmpty()) {
                    selectCategory(billersResponse.bsCancellationCategories.first())
                    return
                }
            }
            // Reached for Cancel when there are no categories, or for any option other than
            // Negotiate; both cases are logged as non-fatal.
            if (option != Negotiate.apiValue) {
                val e = Exception("selected category size was not > 1 when cancel was chosen")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
