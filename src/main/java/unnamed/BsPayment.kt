/*
 * Holds one saved payment method as read from JSON keys such as PaymentId and Last4. It also
 * supplies a DiffUtil callback so list adapters can tell a moved row from a changed one.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class BsPayment(
    @SerializedName("PaymentId")
    var paymentId: String? = null,

    @SerializedName("Last4")
    var last4: String? = null,

    @SerializedName("Type")
    var type: String? = null,

    @SerializedName("Brand")
    var brand: String? = null,

    @SerializedName("Default")
    var default: Boolean = false,

    @SerializedName("ExpMonth")
    var expMonth: Int? = null,

    @SerializedName("ExpYear")
    var expYear: Int? = null,
) {
    companion object {
        val DIFF_CALL : DiffUtil.ItemCallback<BsPayment> = object: DiffUtil.ItemCallback<BsPayment>() {
            override fun areItemsTheSame(
                oldItem: BsPayment,
                newItem: BsPayment,
            ): Boolean {
                // Identity rests on paymentId alone, so two items that both have a null id count
                // as the same row.
                return oldItem.paymentId == newItem.paymentId
            }

            override fun areContentsTheSame(
                oldItem: BsPayment,
                newItem: BsPayment,
            ): Boolean {
                // Data-class equality compares all seven constructor properties, so a change to
                // any field, such as default, rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
