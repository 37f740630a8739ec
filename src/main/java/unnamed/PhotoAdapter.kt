/*
 * Shows local bill photos as 80-pixel thumbnails and reports remove taps through Callback.
 * PhotoDiffCallback lets a caller work out the changes between two photo lists. The adapter reads
 * only its public items list, so whoever changes that list must also tell the adapter what
 * changed.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.squareup.picasso.Picasso
import java.io.File

/** The bill photos attached to a negotiation, each with a button that removes it. */
class PhotoAdapter(private val callback: Callback, private val context: Context) :
    RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

    interface Callback {
        /**
         * Receives the item bound to the tapped row; the adapter itself does not take it out of
         * items.
         */
        fun removeBill(item: FileToUpload)
    }

    val items = ArrayList<FileToUpload>()

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewBillPhoto)
        val remove: View = view.findViewById(R.id.buttonRemoveBillPhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(LayoutInflater.from(context).inflate(R.layout.list_item_billshark_bill_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val item = items[position]
        // Loads from the file path; centerInside keeps the aspect ratio inside 80x80 pixels, so a
        // 400x200 photo shows at 80x40.
        Picasso.get().load(File(item.path)).resize(80, 80).centerInside().into(holder.image)
        // The listener captures the item rather than the position, so a rebind replaces it with
        // the row's current photo.
        holder.remove.setOnClickListener { callback.removeBill(item) }
    }

    override fun getItemCount(): Int = items.size
}

/** Compares two lists of bill photos the way FileToUpload.DIFF_CALL compares two photos. */
class PhotoDiffCallback(private val oldItems: List<FileToUpload>, private val newItems: List<FileToUpload>) :
    androidx.recyclerview.widget.DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        FileToUpload.DIFF_CALL.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        FileToUpload.DIFF_CALL.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
}
