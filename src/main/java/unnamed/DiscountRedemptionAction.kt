/*
 * Callable that, when invoked, shows the redemption options layout and hides the local
 * instructions text in the given discount details activity.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity

class DiscountRedemptionAction(private val activity: DiscountDetailsActivity) : () -> Unit { override fun invoke() {
            val v: RelativeLayout = activity.findViewById(R.id.redemptionOptions)
            v.apply {
                visibility = View.VISIBLE
            }

            val ins: TextView = activity.findViewById(R.id.txtLocalInstructions)
            ins.apply {
                // INVISIBLE, unlike GONE, keeps the text's space in the layout, so the views
                // around it do not shift.
                visibility = View.INVISIBLE
            }
    }}
