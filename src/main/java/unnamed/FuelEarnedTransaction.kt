/*
 * A transaction row read by Gson, with a DiffUtil callback that matches rows by transactionId and
 * redraws a row only when a field it shows changes.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class FuelEarnedTransaction(
    @SerializedName("TransactionId")
    var transactionId: String = "",

    @SerializedName("TransactionDate")
    var transactionDate: String = "",

    @SerializedName("AmountDisplay")
    var amountDisplay: String = "",

    @SerializedName("RewardDescription")
    var rewardDescription: String = "",
) {
    // BEGIN: Companion & DIFF_CALL ====================================================================================================
    companion object {
        /**
         * Shared, stateless callback for list diffing; with the same id but a new amountDisplay,
         * the row counts as the same item with changed contents, so it is rebound rather than
         * removed and inserted.
         */
        val DIFF_CALL: DiffUtil.ItemCallback<FuelEarnedTransaction> = object : DiffUtil.ItemCallback<FuelEarnedTransaction>() {
            // transactionId is not compared here, because DiffUtil calls this only after
            // areItemsTheSame has returned true, so the ids already match.
            override fun areContentsTheSame(oldItem: FuelEarnedTransaction, newItem: FuelEarnedTransaction): Boolean {
                val safeOldItem: FuelEarnedTransaction = oldItem
                val safeNewItem: FuelEarnedTransaction = newItem
                return (
                        (safeOldItem.transactionDate == safeNewItem.transactionDate) &&
                                (safeOldItem.amountDisplay == safeNewItem.amountDisplay) &&
                                (safeOldItem.rewardDescription == safeNewItem.rewardDescription)
                        )
            }

            // Identity depends only on transactionId, so two rows with empty ids count as the same
            // item.
            override fun areItemsTheSame(oldItem: FuelEarnedTransaction, newItem: FuelEarnedTransaction): Boolean {
                val safeOldItem: FuelEarnedTransaction = oldItem
                val safeNewItem: FuelEarnedTransaction = newItem
                return (safeOldItem.transactionId == safeNewItem.transactionId)
            }
        }
    }
    // END: Companion & DIFF_CALL ======================================================================================================
}
