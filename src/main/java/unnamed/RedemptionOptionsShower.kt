/*
 * When invoked, this makes the activity's redemptionOptions view visible, casting it to
 * RelativeLayout, which fails if it is another type.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity

class RedemptionOptionsShower(private val activity: DiscountDetailsActivity) : () -> Unit {
    override fun invoke() {
        val layout = activity.findCachedView(R.id.redemptionOptions) as RelativeLayout
        layout.visibility = View.VISIBLE
    }
}
