/*
 * Holds one fuel redemption record that Gson maps from JSON keys such as TransactionId. Every
 * field is a string that defaults to empty. The companion supplies a DiffUtil item callback so a
 * list adapter can work out which rows changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class FuelRedeemedTransaction(
  @SerializedName("TransactionId")
  var transactionId: String = "",

  @SerializedName("RedeemedItemRetailer")
  var redeemedItemRetailer: String = "",

  @SerializedName("TransactionDate")
  var transactionDate: String = "",

  @SerializedName("AmountPaid")
  var amountPaid: String = "",

  @SerializedName("AmountSaved")
  var amountSaved: String = "",
) {
  companion object {
    // Items match by transaction id; contents compare the displayed fields.
    val DIFF_CALL = object : DiffUtil.ItemCallback<FuelRedeemedTransaction>() {
      override fun areItemsTheSame(
        oldItem: FuelRedeemedTransaction, newItem: FuelRedeemedTransaction
      ): Boolean {
        // DiffUtil calls areContentsTheSame only for pairs that pass this id check.
        return oldItem.transactionId == newItem.transactionId
      }

      override fun areContentsTheSame(
        oldItem: FuelRedeemedTransaction, newItem: FuelRedeemedTransaction
      ): Boolean {
        // The transactionId is left out because the id check has already matched it. A change in
        // any of these four fields makes DiffUtil rebind that row.
        return (oldItem.transactionDate == newItem.transactionDate
          && oldItem.redeemedItemRetailer == newItem.redeemedItemRetailer
          && oldItem.amountPaid == newItem.amountPaid
          && oldItem.amountSaved == newItem.amountSaved)
      }
    }
  }

}
