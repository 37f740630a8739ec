/*
 * Provides a CMS page cache for fuel reward screens and hands its sanitizer to the base cache as
 * the text formatter.
 */
package unnamed

import android.content.Context
import unnamed.BaseCmsCache.Companion.CmsPageRef
import unnamed.BaseCmsCache.Companion.PageType

class FuelRewardPageSource(val sanitizer: InputSanitizer, override val appContext: Context) : BaseCmsCache() {
	override val textFormatter: InputSanitizer
		get() = sanitizer

	companion object {
		/**
		 * Each entry names a CMS page and how to read it. Entries without a third argument read
		 * "MobileMessage", and no entry sets a backup text resource.
		 */
		enum class FuelPageText(override var pageName: String, override var type: PageType, override var propertyOrTextAreaName: String = "MobileMessage", override var backupTextResourceId: Int? = null) : CmsPageRef {
			FuelTermsAndConditions("FuelReward-GalneVioTermsAndConditions", PageType.TextArea),
			InitialScreenActivationHeading("FuelReward-InitialScreen", PageType.PageProperty, "ActivationsHeading"),
			InitialScreenAltIdLabel("FuelReward-InitialScreen", PageType.PageProperty, "AltIdLabel"),
			InitialScreenRewardBalanceLabel("FuelReward-InitialScreen", PageType.PageProperty, "RewardBalanceLabel"),
			InitialScreenSubmitButton("FuelReward-InitialScreen", PageType.PageProperty, "SubmitButton"),
			FuelIntroScreen("GalneVio-Fuel-Intro-Page", PageType.TextArea)
		}
	}
}
