/*
 * Two paged adapters share one base that owns the network-state row, the choice of view type,
 * holder creation and click wiring; subclasses give only a row layout, fill the row's text views
 * and forward clicks to their listener. The layout resource id doubles as the view type, so
 * onCreateViewHolder inflates viewType directly. Setting networkState only changes what
 * getItemCount and getItemViewType report; nothing here notifies the RecyclerView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R

/**
 * A paged list of fuel transactions; while a page loads or has failed, one extra row at the end
 * shows the network state.
 */
abstract class FuelTransactionsAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diff) {

    var networkState: NetworkState? = null

    /**
     * null, LOADED and EMPTY add no row; any other state, such as one whose status is FAILED, adds
     * it.
     */
    fun hasExtraRow(): Boolean = networkState != null && networkState != NetworkState.LOADED && networkState != NetworkState.EMPTY

    /**
     * For example, 20 loaded items while a page fails give 21 rows, the last at position 20.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * itemCount already includes the extra row, so position itemCount - 1 is that row; every other
     * position uses the subclass's layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasExtraRow() && position == itemCount - 1) R.layout.list_item_fuel_network_state else rowLayout

    abstract val rowLayout: Int

    abstract fun bind(row: View, item: T)

    abstract fun clicked(item: T)

    /**
     * The anonymous holder keeps only itemView, so each bind looks its views up again by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView
        if (getItemViewType(position) == R.layout.list_item_fuel_network_state) {
            // Only a FAILED status hides the spinner and shows the try-again text; any other state
            // shows the spinner with empty text.
            val failed = networkState?.status == NetworkState.Status.FAILED
            row.findViewById<View>(R.id.progressBarNetworkState).visibility = if (failed) View.GONE else View.VISIBLE
            row.findViewById<TextView>(R.id.textViewNetworkState).text =
                if (failed) row.context.getString(R.string.error_fuel_bills_try_again_later) else ""
            return
        }
        // getItem gives null for a position whose page is not loaded yet when placeholders are on;
        // such a row is not bound.
        val item = getItem(position) ?: return
        bind(row, item)
        // The listener captures this item, so a click reports the item bound here, not whatever
        // later sits at the position.
        row.setOnClickListener { clicked(item) }
    }
}

class EarnedTransactionsAdapter(private val listener: OnItemClickListener) :
    FuelTransactionsAdapter<FuelEarnedTransaction>(FuelEarnedTransaction.DIFF_CALL) {

    interface OnItemClickListener {
        fun onItemClick(item: FuelEarnedTransaction)
    }

    override val rowLayout = R.layout.list_item_fuel_earned_transaction

    /**
     * Date, reward description and amount text are shown as given, with no formatting.
     */
    override fun bind(row: View, item: FuelEarnedTransaction) {
        row.findViewById<TextView>(R.id.textViewDate).text = item.transactionDate
        row.findViewById<TextView>(R.id.textViewDescription).text = item.rewardDescription
        row.findViewById<TextView>(R.id.textViewAmount).text = item.amountDisplay
    }

    override fun clicked(item: FuelEarnedTransaction) = listener.onItemClick(item)
}

class RedeemedTransactionsAdapter(private val listener: OnItemClickListener) :
    FuelTransactionsAdapter<FuelRedeemedTransaction>(FuelRedeemedTransaction.DIFF_CALL) {

    interface OnItemClickListener {
        fun onItemClick(item: FuelRedeemedTransaction)
    }

    override val rowLayout = R.layout.list_item_fuel_redeemed_transaction

    /**
     * Here the description column shows the retailer and the amount column the amount saved.
     */
    override fun bind(row: View, item: FuelRedeemedTransaction) {
        row.findViewById<TextView>(R.id.textViewDate).text = item.transactionDate
        row.findViewById<TextView>(R.id.textViewDescription).text = item.redeemedItemRetailer
        row.findViewById<TextView>(R.id.textViewAmount).text = item.amountSaved
    }

    override fun clicked(item: FuelRedeemedTransaction) = listener.onItemClick(item)
}
