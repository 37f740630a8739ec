/*
 * Lets DiffUtil work out row changes between two snapshots of the service request list; a row
 * whose request is null is a header known by its label.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Compares the service request list's rows: headers by label, requests by id and content. */
class ServiceRequestDiffCallback(
    private val oldRows: List<Pair<String?, BsServiceRequest?>>,
    private val newRows: List<Pair<String?, BsServiceRequest?>>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldRows.size
    override fun getNewListSize() = newRows.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldRows[oldItemPosition]
        val new = newRows[newItemPosition]
        // If either row is a header, both must be headers with the same label, so a header never
        // matches a request; two requests match by serviceRequestId alone, so an edited request
        // counts as changed rather than as removed and inserted.
        return if (old.second == null || new.second == null) old.first == new.first && old.second == new.second
        else old.second!!.serviceRequestId == new.second!!.serviceRequestId
    }

    /**
     * Pair equality compares the label and the request with their own equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldRows[oldItemPosition] == newRows[newItemPosition]
}
