/*
 * Drives the opening step of a bill negotiation flow, with BsFlowModel holding the shared state
 * between steps. Construction sets stepState to Initial, installs listeners on the linkage and
 * savings estimate services, and then either reuses linkageInfo already in flowModel or fetches
 * it. handleLinkageInfo picks the next move from flowModel: publish the next action, request a
 * savings estimate, or load billers and show the estimator. A returned estimate is saved as
 * flowModel.biller before the next action is published. Service errors go to responseState as
 * ErrorInfo.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData

class NegotiateBillViewModel(
    menuUtil: NavMenuTileFactory,
    flowModel: BsFlowModel,
    cmsCache: CmsCache,
    savingsEstimator: SavingsEstimatorViewModel,
    bsLinkageInfoService: BsLinkageService,
    getBsSavingsEstimateService: SavingsEstimateController
) : TimestampedRecord() {

    var menuUtil: NavMenuTileFactory = menuUtil
    var flowModel: BsFlowModel = flowModel
    var cmsCache: CmsCache = cmsCache
    var savingsEstimator: SavingsEstimatorViewModel = savingsEstimator
    var savingsEstimateService: SavingsEstimateController = getBsSavingsEstimateService

    val responseState = MutableLiveData<Resource<ErrorType>>()
    val stepState = MutableLiveData<NegotiateStep>()

    companion object {
        enum class NegotiateStep {
            Initial, ShowSavingsEstimator, Error
        }
    }

    /**
     * Checks in priority order: a stored estimate in flowModel.biller wins over a picked
     * billerInfo, which wins over having neither.
     */
    private fun handleLinkageInfo(linkageInfo: BsLinkageInfo) {
        val biller = flowModel.billerInfo

        if (flowModel.biller != null) {
            // The anonymous object's enclosingMethod yields "handleLinkageInfo" at runtime; an
            // empty string is used if it is unavailable.
            logNextActionCall(object {}.javaClass.enclosingMethod?.name ?: "")
            responseState.value = flowModel.getNextAction()
        } else if (biller != null) {
            //If the user already picked a biller then we can proceed with calculating
            //the savings estimate using that information. If not, we'll have to
            //ask for it first.
            savingsEstimateService.getBsSavingsEstimate(biller.billerId, biller.monthlyPayment)
        } else {
            // Billers are loaded into the estimator before stepState switches to
            // ShowSavingsEstimator.
            savingsEstimator.loadBillers(linkageInfo)
            stepState.value = NegotiateStep.ShowSavingsEstimator
        }
    }

    init {
        // Set first so observers see Initial before a cached or fetched path moves the step on.
        stepState.value = NegotiateStep.Initial

        // Both listeners are assigned before any request, since the cached path at the end can
        // call getBsSavingsEstimate straight away.
        bsLinkageInfoService.listener = object : BsLinkageService.BsLinkageListener {
            override fun onLinkageInfo(response: LinkageInfoResponse) {
                val linkageInfo = response.linkageInfo
                if (linkageInfo != null) {
                    // Stored before handling, so a later instance given the same flowModel reuses
                    // it instead of fetching.
                    flowModel.linkageInfo = linkageInfo

                    handleLinkageInfo(linkageInfo)

                    val cmsItems = linkageInfo.cmsData
                    // Missing CMS data turns into the Error step even though handleLinkageInfo has
                    // already run and may have set its own state.
                    if (cmsItems != null) {
                        cmsCache.setCmsData(cmsItems)
                    } else {
                        val cmsEx = Exception("linkage info was null")
                        FirebaseCrashlytics.getInstance().recordException(cmsEx)

                        responseState.value = Resource(DefaultErrorEvent())
                        stepState.value = NegotiateStep.Error
                    }
                } else {
                    val ex = Exception("linkage info was null")
                    FirebaseCrashlytics.getInstance().recordException(ex)

                    responseState.value = Resource(DefaultErrorEvent())
                    stepState.value = NegotiateStep.Error
                }
            }

            override fun onError(errorResponse: ErrorResponse) {
                responseState.value = Resource(ErrorInfo(errorResponse))
            }
        }

        savingsEstimateService.listener = object : SavingsEstimateController.SavingsEstimateListener {
            override fun onSavingsEstimate(response: BsSavingsEstimate) {
                //Save the estimate in the flow model
                flowModel.biller = response

                logNextActionCall(object {}.javaClass.enclosingMethod?.name ?: "")

                responseState.value = flowModel.getNextAction()
            }

            override fun onError(errorResponse: ErrorResponse) {
                responseState.value = Resource(ErrorInfo(errorResponse))
            }

        }

        //Use the linkage info already captured, otherwise fetch it
        val linkageInfo = flowModel.linkageInfo

        // Cached linkage info is handled synchronously inside init; otherwise the result arrives
        // later through onLinkageInfo.
        if (linkageInfo != null) {
            handleLinkageInfo(linkageInfo)
        } else {
            bsLinkageInfoService.getBsMemberLinkageInfo()
        }
    }

    /**
     * Only the second value of each pair is formatted, e.g. "BsNegotiateBillViewModel |
     * onSavingsEstimate | Calling flowModel.getNextAction() | ", so the keys never appear in the
     * log.
     */
    private fun logNextActionCall(nextActionCaller: String) {
        val params: Array<Pair<String, String>> = arrayOf(
            "category" to "BsNegotiateBillViewModel",
            "action" to nextActionCaller,
            "label" to "Calling flowModel.getNextAction()",
            "value" to ""
        )

        val formatted = String.format(
            "%s | %s | %s | %s",
            *params.map {
                it.second
            }.toTypedArray()
        )

        FirebaseCrashlytics.getInstance().log(formatted)
    }
}
