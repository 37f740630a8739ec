/*
 * Commits an edited savings amount when its field loses focus. The text is stripped of dollar
 * signs and commas and parsed to BigDecimal, falling back to zero. If the holder's item exists,
 * isn't flagged null and the amount changed, the matching offer history entry is updated, the
 * total recalculated and the amount sent to the redemption service.
 */
package unnamed

import android.view.View
import android.widget.EditText
import java.math.BigDecimal

class SavingsCalcFocusListener(private val holder: SavingsCalcAdapter.SavingsCalcViewHolder, s: String) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val editText = v as EditText
            var newValueStr: String
            var newValue: BigDecimal

            var item = holder.item
            var viewModel: SavingsCalcVm

            // For example "$1,234.50" becomes "1234.50"; text such as "abc" fails to parse and
            // becomes zero.
            newValueStr = editText.text.toString().replace("[$,]".toRegex(), "")
            newValue = newValueStr.toBigDecimalOrNull() ?: BigDecimal.ZERO


            // BigDecimal != uses equals, so scale matters: 5.0 and 5.00 differ and still trigger
            // an update.
            if (item != null && !item.isNull() && item.amountSaved != newValue) {
                val newValueStr = "new value =" + newValue
                viewModel = holder.adapter.fragment.viewModel
                val offerHistory = viewModel.offerHistory.value

                //get the item in question and update it
                offerHistory?.firstOrNull{ it == item }?.amountSaved = newValue

                //recalc the total saved, and pub the update to the livedata
                viewModel.recalcTotalSaved()

                //update the redemption on the server
                val model = UpdateMemberRedemption(newValue)
                // redemptionId must be non-null here, or !! throws.
                viewModel.redemptionService.updateMemberRedemption(item.redemptionId!!, model)

            } else {
                val reason = "Cannot update OfferSavings. New value = " + newValue + " Item.isNull() = " + (item?.isNull() ?: true)
            }
        }
    }
}
