/*
 * Shows the savings history in a RecyclerView, one row per OfferHistoryEntry with its date and
 * formatted amount. Each bind checks the fragment's isEditMode to enable or lock the amount field.
 * Each bind also attaches a new SavingsCalcFocusListener, built from the holder and the entry's
 * date.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.galnevio.features.account.savings.presentation.SavingsCalcFragment

/**
 * The savings history: one row per redemption with its date and amount saved. In the screen's
 * edit mode the amount can be changed; leaving the field saves it (SavingsCalcFocusListener).
 */
class SavingsCalcAdapter(
    private val appContext: Context,
    val fragment: SavingsCalcFragment
) : RecyclerView.Adapter<SavingsCalcAdapter.SavingsCalcViewHolder>() {

    /**
     * Has no custom setter, so assigning a new list redraws nothing until the adapter is told its
     * data changed.
     */
    var items: List<OfferHistoryEntry> = ArrayList()

    class SavingsCalcViewHolder(view: View, val adapter: SavingsCalcAdapter) : RecyclerView.ViewHolder(view) {
        var item: OfferHistoryEntry? = null
        val date: TextView = view.findViewById(R.id.textViewDate)
        val amount: EditText = view.findViewById(R.id.editTextAmountSaved)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavingsCalcViewHolder =
        SavingsCalcViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_savings_calc, parent, false),
            this
        )

    override fun onBindViewHolder(holder: SavingsCalcViewHolder, position: Int) {
        val item = items[position]
        // Set before the focus listener is attached, so the listener reaches the entry now shown
        // in this recycled holder.
        holder.item = item
        holder.date.text = item.date ?: ""
        // A null amount shows as 0.00, and 12.5 becomes "12.50" before going into the
        // dollar_sign_and_value resource; String.format uses the device's default locale for the
        // decimal separator.
        holder.amount.setText(
            appContext.getString(R.string.dollar_sign_and_value, String.format("%.2f", item.amountSaved ?: java.math.BigDecimal.ZERO))
        )
        // Set on every bind because holders are recycled; otherwise a row could keep the enabled
        // state of an earlier bind.
        holder.amount.isEnabled = fragment.isEditMode
        // A null date is passed as an empty string.
        holder.amount.onFocusChangeListener = SavingsCalcFocusListener(holder, item.date ?: "")
    }
}
