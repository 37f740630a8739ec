/*
 * Extends BaseCmsCache with the bill negotiation page references. The Key enum lists each text as
 * a CmsPageRef, and getUrl passes a key to the base class's getCmsText. The constructor's context
 * and InputSanitizer back the base class's appContext and textFormatter. supportTitle is plain
 * mutable state that DeactivateAction reads as the title of the support-ticket screen it opens.
 */
package unnamed

import android.content.Context
import unnamed.BaseCmsCache.Companion.CmsPageRef
import unnamed.BaseCmsCache.Companion.PageType

/**
 * The bill negotiation CMS texts. They arrive with the linkage info (its Cms) and are kept here for
 * every bill negotiation screen; supportTitle is the support tile's title from the menu.
 */
class CmsCache(val sanitizer: InputSanitizer, override val appContext: Context) : BaseCmsCache() {
    /**
     * The base class's formatter is the sanitizer passed in, returned on each read rather than
     * stored a second time.
     */
    override val textFormatter: InputSanitizer
        get() = sanitizer

    /**
     * DeactivateAction uses this default as-is until some code assigns a new value.
     */
    var supportTitle: String = "Support"

    /** The page text a key names, for screens that show it as a page (the terms). */
    fun getUrl(page: CmsPageRef): String = getCmsText(page)

    /**
     * Each key names a CMS page, whether its text is a page property or a text area, the property
     * or area name, and an optional fallback string resource. Omitted arguments default to
     * MobileMessage and null. For example, IntroPageOverlay reads the MobileMessage text area on
     * BillShark-Intro and has no fallback.
     */
    enum class Key(override var pageName: String, override var type: PageType,
                   override var propertyOrTextAreaName: String = "MobileMessage",
                   override var backupTextResourceId: Int? = null) : CmsPageRef {
        // Property names repeat across pages; NegotiationHeadline, for example, appears on both
        // BillShark-SaveNow and BillShark-Complete. A text is therefore identified by its page and
        // name together.
        IntroPageOverlay("BillShark-Intro", PageType.TextArea),
        DashboardSavingsAmount("BillShark-Dashboard", PageType.PageProperty, "SavingsAmountLabel"),
        DashboardNumberOfBills("BillShark-Dashboard", PageType.PageProperty, "NumberOfBillsLabel"),
        UnregisteredMasterHeadline("BillShark-Dashboard", PageType.PageProperty, "UnregisteredHeadline"),
        TermsAndConditions("BillShark-Register", PageType.TextArea, "Terms"),
        FaqNegotiation("BillShark-Negotiate", PageType.TextArea, "FaqNegotiation"),
        FaqCancellation("BillShark-Negotiate", PageType.TextArea, "FaqCancellation"),
        SavingsEstimatorNegotiateHeadline("BillShark-Negotiate", PageType.PageProperty, "NegotiateHeadline"),
        SavingsEstimatorNegotiateDetail("BillShark-Negotiate", PageType.PageProperty, "NegotiateDetail"),
        SavingsEstimatorCancelHeadline("BillShark-Negotiate", PageType.PageProperty, "CancelHeadline"),
        SavingsEstimatorCancelDetail("BillShark-Negotiate", PageType.PageProperty, "CancelDetail"),
        SaveNowNegotiationHeadline("BillShark-SaveNow", PageType.PageProperty, "NegotiationHeadline"),
        SaveNowNegotiationMobileMessage("BillShark-SaveNow", PageType.TextArea, "NegotiationMobileMessage"),
        SaveNowCancellationHeadline("BillShark-SaveNow", PageType.PageProperty, "CancellationHeadline"),
        SaveNowCancellationMobileMessage("BillShark-SaveNow", PageType.TextArea, "CancellationMobileMessage"),
        ServiceRequestCreatedNegotiationHeadline("BillShark-Complete", PageType.PageProperty, "NegotiationHeadline"),
        ServiceRequestCreatedNegotiationMobileMessage("BillShark-Complete", PageType.TextArea, "NegotiationMobileMessage"),
        ServiceRequestCreatedCancellationHeadline("BillShark-Complete", PageType.PageProperty, "CancellationHeadline"),
        ServiceRequestCreatedCancellationMobileMessage("BillShark-Complete", PageType.TextArea, "CancellationMobileMessage")
    }
}
