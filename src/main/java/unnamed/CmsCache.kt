package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * The CMS texts of the benefit screens, looked up by [Key] in the pages last stored with
 * [setCmsData]; each key falls back to no text when its page is missing.
 */
class CmsCache(override val textFormatter: InputSanitizer, override val appContext: Context) : BaseCmsCache() {

    enum class Key(
        override val pageName: String,
        override val type: BaseCmsCache.Companion.PageType = BaseCmsCache.Companion.PageType.TextArea,
        override val propertyOrTextAreaName: String = "MobileMessage",
        override val backupTextResourceId: Int? = null
    ) : BaseCmsCache.Companion.CmsPageRef {
        IntroPageOverlay("BillsharkIntroOverlay"),
        DashboardSavingsAmount("BillsharkDashboard", BaseCmsCache.Companion.PageType.PageProperty, "SavingsAmountLabel"),
        DashboardNumberOfBills("BillsharkDashboard", BaseCmsCache.Companion.PageType.PageProperty, "NumberOfBillsLabel"),
        UnregisteredMasterHeadline("BillsharkUnregistered", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        TermsAndConditions("BillsharkTermsAndConditions", BaseCmsCache.Companion.PageType.PageProperty, "Url"),
        FaqNegotiation("BillsharkFaqNegotiation"),
        FaqCancellation("BillsharkFaqCancellation"),
        SavingsEstimatorNegotiateHeadline("BillsharkSavingsEstimatorNegotiate", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        SavingsEstimatorNegotiateDetail("BillsharkSavingsEstimatorNegotiate"),
        SavingsEstimatorCancelHeadline("BillsharkSavingsEstimatorCancel", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        SavingsEstimatorCancelDetail("BillsharkSavingsEstimatorCancel"),
        SaveNowNegotiationHeadline("BillsharkSaveNowNegotiation", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        SaveNowNegotiationMobileMessage("BillsharkSaveNowNegotiation"),
        SaveNowCancellationHeadline("BillsharkSaveNowCancellation", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        SaveNowCancellationMobileMessage("BillsharkSaveNowCancellation"),
        ServiceRequestCreatedNegotiationHeadline("BillsharkServiceRequestCreatedNegotiation", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        ServiceRequestCreatedNegotiationMobileMessage("BillsharkServiceRequestCreatedNegotiation"),
        ServiceRequestCreatedCancellationHeadline("BillsharkServiceRequestCreatedCancellation", BaseCmsCache.Companion.PageType.PageProperty, "Headline"),
        ServiceRequestCreatedCancellationMobileMessage("BillsharkServiceRequestCreatedCancellation"),
    }

    /** The title the bill-negotiation support ticket screens show. */
    var supportTitle: String = ""
    var supportTicketTitle: String = ""

    /** A page property holding an address, as a link. */
    fun getUrl(key: Key): String = getCmsText(key)
}
