/*
 * Feeds a RecyclerView from a flat list that mixes section headings and badges. Assigning
 * collection refreshes the whole list. getItemViewType maps each entry's subtype to an ItemType
 * ordinal, onCreateViewHolder turns that ordinal into the matching layout and holder, and
 * onBindViewHolder casts the holder back by the same subtype, so all three must stay in step.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import kotlin.properties.Delegates
import com.squareup.picasso.Picasso
import unnamed.BadgeListItem as ApiResult

class BadgesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Only the ordinal reaches RecyclerView, so it serves as the view type id on both the
         * create and bind sides.
         */
        enum class ItemType {
            BADGE,
            HEADING
        }
    }

    class BadgeViewHolder(var view: View) : RecyclerView.ViewHolder(view)
    class HeadingViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    /**
     * Any reassignment calls notifyDataSetChanged, even with an equal list, while changing the
     * list's contents in place does not.
     */
    internal var collection: List<ApiResult<String, BadgeItem>> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = collection.size

    override fun getItemViewType(position: Int): Int {
        val currentItem = collection[position]

        // The when is used as a value with no else branch, so these two cases must cover every
        // ApiResult subtype for it to compile.
        return when (currentItem) {
            is ApiResult.TitledItemHeader -> ItemType.HEADING.ordinal
            is ApiResult.BadgeEntry -> ItemType.BADGE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = collection[position]
        when (currentItem) {
            is ApiResult.TitledItemHeader -> {
                val headerHolder: HeadingViewHolder = holder as HeadingViewHolder
                headerHolder.view.findViewById<TextView>(R.id.headerText).text = currentItem.title

            }
            is ApiResult.BadgeEntry -> {
                val entryHolder: BadgeViewHolder = holder as BadgeViewHolder
                val item = currentItem.item

                entryHolder.view.findViewById<TextView>(R.id.headline).text = item.name
                entryHolder.view.findViewById<TextView>(R.id.subtext).text = item.description

                // A null or empty imageUrl falls back to a fixed default logo URL.
                Picasso.get().load(
                    item.imageUrl
                        ?.takeIf { it.isNotEmpty() }
                        ?: "https://cdn.example/Images/DefaultMerchantLogo/dollar.png"
                )
                    .into(entryHolder.view.findViewById<ImageView>(R.id.badgeIcon))
                // Both branches set the date and the alpha, so a recycled view never keeps an
                // earned badge's values; unearned badges are drawn at 10% opacity.
                if (item.isEarned) {
                    entryHolder.view.findViewById<TextView>(R.id.date).text = item.earnedDate
                    entryHolder.view.findViewById<RelativeLayout>(R.id.badgeArea).alpha = 1f

                } else {
                    entryHolder.view.findViewById<TextView>(R.id.date).text = ""
                    entryHolder.view.findViewById<RelativeLayout>(R.id.badgeArea).alpha = 0.1f
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than HEADING's ordinal gets the badge layout.
        return if (viewType == ItemType.HEADING.ordinal) {
            HeadingViewHolder(inflater.inflate(R.layout.fragment_badge_list_item_header2, parent, false))
        } else {
            BadgeViewHolder(inflater.inflate(R.layout.fragment_badge_list_item2, parent, false))
        }
    }
}
