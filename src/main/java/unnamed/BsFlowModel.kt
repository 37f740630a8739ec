/*
 * Tracks one multi-step bill negotiation or cancellation flow: the chosen service type, biller,
 * payment and a LiveData list of the steps reached so far. getNextAction reads the last step in
 * that list, usually appends the following step, and returns the navigation event for the matching
 * screen. resolveBillerScreen chooses between registration and biller fields from
 * linkageInfo.isLinked, and entryPoint decides which screen each navigation replaces.
 * onBackPressed pops the last step or calls resetFlow. Null state is recorded to Crashlytics and
 * turned into DefaultErrorEvent or an empty action instead of being thrown.
 */
package unnamed

import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData
import unnamed.ServiceType as NegotiationKind

class BsFlowModel {
    var linkageInfo: BsLinkageInfo? = null
    var serviceType: NegotiationKind? = null
    var billerInfo: SavingsEstimatorFields? = null
    var biller: BsSavingsEstimate? = null
    var selectedPayment: BsPayment? = null
    var flowActive: Boolean = false
    var entryPoint: BsFlowModel.FlowTypes.EntryPoint? = null
    /**
     * Ordered history of steps, where the last element selects the next screen in getNextAction.
     * It is changed in place and then assigned back to value so that observers are notified.
     */
    val flowSteps = MutableLiveData<ArrayList<FlowTypes.FlowStep>>()
    /**
     * Files for upload. They are cleared when going back from BillerFields and in resetFlow.
     */
    val flowItems = MutableLiveData<ArrayList<FileToUpload>>()
    val stepState = MutableLiveData<BillerFieldsResponse>()

    /**
     * Both lists start empty rather than null, so addFlowStep and the clear calls have a list to
     * work on.
     */
    init {
        flowSteps.value = arrayListOf()
        flowItems.value = arrayListOf()
    }

    /**
     * getServiceLabel returns these labels, with null read as "".
     */
    var negotiateLabel: String? = "Negotiate"
    var cancelLabel: String? = "Cancel"

    /**
     * Appends to the existing list and reassigns the same instance, which LiveData still reports
     * to observers. If the value is null, the step is dropped and an exception is recorded, not
     * thrown.
     */
    fun addFlowStep(step: FlowTypes.FlowStep) {
        val newValue = flowSteps.value?.apply { add(step) }
        if (newValue != null) {
            flowSteps.value = newValue
        } else {
            val ex = Exception("failed to add flow step because steps was null")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    companion object FlowTypes {
        enum class FlowStep(val stepTitleResource: Int) {
            SavingsCalcAndFaq(R.string.billshark_flow_step_savings_calc_and_faq),
            Registration(R.string.billshark_flow_step_registration),
            BillerFields(R.string.billshark_flow_step_biller_fields),
            PaymentMethodAndSaveNow(R.string.billshark_flow_step_payment_method_and_save_now),
            Finished(R.string.billshark_flow_step_finished)
        }

        enum class EntryPoint {
            SavingsCalcOnGridMenuScreen,
            GridMenuTile,
        }
    }

    /**
     * Resets the selections and marks the flow active, while linkageInfo and the labels are kept.
     * Because entryPoint becomes GridMenuTile and steps are empty, the getNextAction call appends
     * SavingsCalcAndFaq, leaving steps as [SavingsCalcAndFaq].
     */
    fun startFlow(serviceType: NegotiationKind) {
        entryPoint = FlowTypes.EntryPoint.GridMenuTile
        billerInfo = null
        this.serviceType = serviceType
        biller = null
        selectedPayment = null
        flowSteps.value?.clear()
        flowActive = true
        // an anonymous object is used only to read the name of this method
        val methodName = object {}.javaClass.enclosingMethod?.name ?: ""
        // Produces a line such as "BsFlowModel | startFlow | Calling flowModel.getNextAction() |
        // ". The method name is blank if it can't be read.
        FirebaseCrashlytics.getInstance().log(
            String.format(
                "%s | %s | %s | %s",
                "BsFlowModel",
                methodName,
                "Calling flowModel.getNextAction()",
                ""
            )
        )
        getNextAction()
    }

    /**
     * The two outer branches match except for screenForReplacementId. SavingsCalcOnGridMenuScreen
     * replaces the grid menu, and any other entryPoint, null included, replaces the negotiate bill
     * screen. The step is appended before the event is returned, so the next getNextAction sees
     * Registration or BillerFields.
     */
    fun resolveBillerScreen() = when (entryPoint) {
        FlowTypes.EntryPoint.SavingsCalcOnGridMenuScreen -> when (biller) {
            null -> {
                val ex = AssertionError("flowSteps.value was null")
                FirebaseCrashlytics.getInstance().recordException(ex)
                DefaultErrorEvent()
            }
            else -> when (linkageInfo?.isLinked) {
                // A null isLinked, including a null linkageInfo, yields DefaultErrorEvent without
                // recording anything.
                null -> DefaultErrorEvent()
                false -> {
                    addFlowStep(FlowTypes.FlowStep.Registration)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_register,
                        screenForReplacementId = R.id.nav_fragment_billshark_grid_menu_fragment
                    )
                }
                true -> {
                    addFlowStep(FlowTypes.FlowStep.BillerFields)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_biller_fields,
                        screenForReplacementId = R.id.nav_fragment_billshark_grid_menu_fragment
                    )
                }
            }
        }
        else -> when (biller) {
            null -> {
                val ex = AssertionError("flowSteps.value was null")
                FirebaseCrashlytics.getInstance().recordException(ex)
                DefaultErrorEvent()
            }

            else -> when (linkageInfo?.isLinked) {
                null -> DefaultErrorEvent()
                false -> {
                    addFlowStep(FlowTypes.FlowStep.Registration)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_register,
                        screenForReplacementId = R.id.nav_fragment_bs_negotiate_bill_fragment
                    )
                }
                true -> {
                    addFlowStep(FlowTypes.FlowStep.BillerFields)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_biller_fields,
                        screenForReplacementId = R.id.nav_fragment_bs_negotiate_bill_fragment
                    )
                }
            }
        }
    }

    /**
     * serviceType has two values. For example, Cancel returns cancelLabel, which is "Cancel"
     * unless it was changed, and a null label or null serviceType gives "".
     */
    fun getServiceLabel(): String = if (serviceType == null) "" else when (serviceType!!) {
        NegotiationKind.Cancel -> cancelLabel ?: ""
        NegotiationKind.Negotiate -> negotiateLabel ?: ""
    }

    /**
     * Dispatches on the last recorded step. Trace: [SavingsCalcAndFaq] with a biller and isLinked
     * true goes through resolveBillerScreen to [SavingsCalcAndFaq, BillerFields]. The next calls
     * append PaymentMethodAndSaveNow, then Finished, and a call on Finished resets the flow and
     * returns to the grid menu.
     */
    fun getNextAction(): Resource<ErrorType> {
        // an anonymous object is used only to read the name of this method
        val methodName = object {}.javaClass.enclosingMethod?.name
        // trace message, built but not logged
        "$methodName called while flowSteps = ${flowSteps.value}"


        val next = flowSteps.value.let { steps ->
            when (steps?.lastOrNull()) {
                // No steps yet. From SavingsCalcOnGridMenuScreen without a biller, it opens the
                // negotiate bill screen and adds no step. With a biller it goes straight to
                // resolveBillerScreen and skips SavingsCalcAndFaq.
                null -> when (entryPoint) {
                    FlowTypes.EntryPoint.SavingsCalcOnGridMenuScreen -> {
                        if (biller == null){
                            NavigateDownEvent<Any>(getServiceLabel(), destinationId = R.id.nav_fragment_bs_negotiate_bill_fragment)
                        }else{
                            resolveBillerScreen()
                        }
                    }
                    FlowTypes.EntryPoint.GridMenuTile -> {
                        addFlowStep(FlowTypes.FlowStep.SavingsCalcAndFaq)
                        // Appends SavingsCalcAndFaq and returns an action with an empty body, so
                        // no navigation happens.
                        ActionParameters {}
                    }
                    else -> ActionParameters(UnknownEntryAction)
                }
                FlowTypes.FlowStep.SavingsCalcAndFaq -> resolveBillerScreen()
                FlowTypes.FlowStep.Registration -> when (linkageInfo?.isLinked) {
                    true -> {
                        val currentSteps = flowSteps.value
                        if (currentSteps != null) {
                            // replace the registration step with the biller fields step
                            val index = currentSteps.indexOf(FlowTypes.FlowStep.Registration)
                            val newValue = flowSteps.value?.apply { set(index, FlowTypes.FlowStep.BillerFields) }
                            if (newValue != null) {
                                flowSteps.value = newValue
                            } else {
                                val ex = Exception("failed to add flow step because steps was null")
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                            NavigateDownEvent<Any>(
                                getServiceLabel(),
                                destinationId = R.id.nav_fragment_bs_biller_fields,
                                screenForReplacementId = when (entryPoint) {
                                    FlowTypes.EntryPoint.SavingsCalcOnGridMenuScreen -> R.id.nav_fragment_billshark_grid_menu_fragment
                                    else -> R.id.nav_fragment_bs_negotiate_bill_fragment
                                }
                            )
                        } else {
                            val ex = AssertionError("flowSteps.value was null")
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            DefaultErrorEvent()
                        }
                    }
                    else -> {
                        // The registration step stays last, so a later call tries the linkage
                        // check again. The empty action causes no navigation.
                        val ex = AssertionError("cannot proceed Flow from registration. linkageInfo.isLinked = ${linkageInfo?.isLinked}")
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        ActionParameters {}
                    }
                }
                FlowTypes.FlowStep.BillerFields -> {
                    addFlowStep(FlowTypes.FlowStep.PaymentMethodAndSaveNow)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_checkout_payment_method,
                        screenForReplacementId = R.id.nav_fragment_bs_biller_fields
                    )
                }
                FlowTypes.FlowStep.PaymentMethodAndSaveNow -> {
                    addFlowStep(FlowTypes.FlowStep.Finished)
                    NavigateDownEvent<Any>(
                        getServiceLabel(),
                        destinationId = R.id.nav_fragment_bs_negotiation_complete,
                        screenForReplacementId = R.id.nav_fragment_billshark_grid_menu_fragment
                    )
                }
                FlowTypes.FlowStep.Finished -> {
                    // The flow becomes inactive and the step list is emptied before the app
                    // returns to the grid menu.
                    resetFlow()
                    NavigateParameters(R.id.nav_fragment_billshark_grid_menu_fragment)
                }
            }
        }
        // trace message, built but not logged
        "$methodName returning with flowSteps = ${flowSteps.value}"
        return Resource(next)
    }

    /**
     * Does something only while flowActive is true, and the last step decides between popping one
     * step and resetting the whole flow. Every path returns NavigateParameters built with its
     * default arguments.
     */
    fun onBackPressed(): Resource<NavigateParameters> {
        // an anonymous object is used only to read the name of this method
        val methodName = object {}.javaClass.enclosingMethod?.name
        // trace message, built but not logged
        "$methodName called while flowSteps = ${flowSteps.value}"

        val navParams = NavigateParameters()
        if (flowActive) {
            flowSteps.value?.let { steps ->

                val stepsWithoutLast = steps.dropLast(1)
                val second2LastStep = stepsWithoutLast.lastOrNull()
                steps.lastOrNull()?.also { last ->
                    // trace message, built but not logged
                    "Back was pressed. Removing $last"
                    when (last) {
                        FlowTypes.FlowStep.SavingsCalcAndFaq -> resetFlow()
                        FlowTypes.FlowStep.Registration -> {
                            when (second2LastStep) {
                                // Registration reached from SavingsCalcAndFaq pops just that step.
                                // Registration as the first step, or after anything else, resets
                                // the flow.
                                FlowTypes.FlowStep.SavingsCalcAndFaq -> {
                                    // intentional no-op
                                }
                                else -> resetFlow()
                            }
                        }
                        // Clears the biller field state and uploaded files. The flow survives only
                        // if SavingsCalcAndFaq is in the history, so the list [BillerFields],
                        // reached straight from the grid menu calculator, resets.
                        FlowTypes.FlowStep.BillerFields -> {
                            setStepState(null)
                            flowItems.value = arrayListOf()

                            when (flowSteps.value?.contains(FlowTypes.FlowStep.SavingsCalcAndFaq) == true) {
                                true -> {
                                    // no-op
                                }
                                else -> resetFlow()
                            }
                        }
                        // Only the pop below happens, which returns the flow to BillerFields.
                        FlowTypes.FlowStep.PaymentMethodAndSaveNow -> {
                            // intentional no-op
                        }
                        FlowTypes.FlowStep.Finished -> {
                            resetFlow()
                        }
                    }
                }
                // A new list holding every step except the last replaces the current one. If
                // resetFlow has run above, an empty list is set instead.
                flowSteps.value = if (flowActive) arrayListOf<FlowTypes.FlowStep>().also { it.addAll(stepsWithoutLast) } else arrayListOf()
            }
        }
        // trace message, built but not logged
        "$methodName returning with flowSteps = ${flowSteps.value}"
        return Resource(navParams)
    }

    /**
     * Clears all selections and ends the flow. entryPoint, linkageInfo and the labels stay as they
     * are. The lists are cleared in place, with no new value assigned.
     */
    fun resetFlow() {
        billerInfo = null
        serviceType = null
        biller = null
        selectedPayment = null
        flowSteps.value?.clear()
        flowActive = false
        stepState.value =
            BillerFieldsResponse()
        flowItems.value?.clear()
    }

    fun setStepState(data: BillerFieldsResponse?) {
        // A null argument becomes a fresh empty BillerFieldsResponse, so this method never stores
        // null.
        stepState.value = if (data != null) data else BillerFieldsResponse()
    }

    /**
     * Action given to getNextAction callers when entryPoint is null, and running it records an
     * assertion to Crashlytics.
     */
    object UnknownEntryAction : Function0<Unit> {
        override fun invoke() {
            val ex = AssertionError("Unknown entry point")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

}
