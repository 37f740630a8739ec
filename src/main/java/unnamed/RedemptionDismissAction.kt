/*
 * Opens the redemption's offer URL, then closes the activity only for Excentus discounts.
 */
package unnamed

import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity

class RedemptionDismissAction(
    private val activity: DiscountDetailsActivity,
    private val redemption: Redemption
): () -> Unit {
    override fun invoke() {
        activity.openOfferUrl(redemption)

        if (activity.isExcentusDiscount()) {
            activity.finish()
        }
    }
}
