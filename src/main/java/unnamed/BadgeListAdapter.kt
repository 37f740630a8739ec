/*
 * Feeds a list view from a mixed list: String entries become section headers, and Badge entries
 * become rows showing name, description, icon and earned date. The view type reported per position
 * ensures that recycled views passed back in match the header or row layout being bound.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.GalneVio.R
import com.squareup.picasso.Picasso

class BadgeListAdapter(val theObjects: ArrayList<Any>, val appContext: Context) : BaseAdapter() {
    override fun getCount(): Int = theObjects.size

    override fun getItem(position: Int): Any = theObjects[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    /**
     * Type 1 is a String header and type 0 a badge row; ListView only hands back a convertView of
     * the same type, so reuse keeps the right layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = theObjects[position]
        return if (item is String) 1 else 0
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val isHeader = theObjects[position] is String
        val inflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = convertView ?: inflater.inflate(if (isHeader) R.layout.fragment_badge_list_item_header else R.layout.fragment_badge_list_item, parent, false)
        
        if (isHeader) {
            val headerText = view.findViewById<TextView>(R.id.headerText)
            headerText.text = theObjects[position] as String
        }
        else {
            // Every non-String item must be a Badge, since this cast throws otherwise.
            val badge = theObjects[position] as Badge
            val headline = view.findViewById<TextView>(R.id.headline)
            headline.text = badge.name                
            
            val subtext = view.findViewById<TextView>(R.id.subtext)
            subtext.text = badge.description

            // A null or empty imageUrl falls back to a fixed default icon.
            val iconUrl = if (badge.imageUrl.isNullOrEmpty())
                "https://images.example/Images/DefaultMerchantLogo/dollar.png"
            else
                badge.imageUrl

            // Picasso loads the image asynchronously into the icon view, with no completion
            // callback.
            Picasso.get()
                    .load(iconUrl)
                    .into(view.findViewById<ImageView>(R.id.badgeIcon), null)
        
            // Both branches set the date and alpha because a recycled row keeps what it showed for
            // its previous badge; unearned badges get a blank date and 10% opacity.
            if(!badge.isEarned) {
                val date = view.findViewById<TextView>(R.id.date)
                date.text = ""

                val badgeArea = view.findViewById<RelativeLayout>(R.id.badgeArea)
                badgeArea.alpha = 0.1f
            }
            else {
                val date = view.findViewById<TextView>(R.id.date)
                date.text = badge.earnedDate

                val badgeArea = view.findViewById<RelativeLayout>(R.id.badgeArea)
                badgeArea.alpha = 1f
            }
        }
        return view!!
    }
    
    companion object {

    }
}
