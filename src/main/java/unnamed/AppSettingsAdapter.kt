/*
 * Shows the app settings as one flat list of headers, switches and muted merchants. Callers fill
 * securityItems, prefItems and extraItems, then call refresh, which rebuilds the rows and redraws.
 * Switch changes and delete taps go back through Listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R

/**
 * The settings list: the security switches, then the notification switches, then the muted
 * merchants (each with a delete button), every group under its header.
 */
class AppSettingsAdapter(private val listener: Listener, private val appContext: Context) :
    RecyclerView.Adapter<AppSettingsAdapter.ViewHolder>() {

    interface Listener {
        fun onSettingToggled(item: AppSettingsSwitchItem)
        fun deleteMute(item: MerchantDetails)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Only refresh reads these lists; assigning them alone leaves the shown rows unchanged.
     */
    var securityItems: List<MerchantDetailsSource> = listOf()
    var prefItems: List<MerchantDetailsSource> = listOf()
    var extraItems: List<MerchantDetailsSource> = listOf()
    private var rows: List<MerchantDetailsSource> = listOf()

    fun refresh() {
        /**
         * The security and notification headers are always added; the muted header is added only
         * when extraItems has entries. For example, 2 security items, 3 notification items and no
         * muted items give 7 rows, and one muted merchant makes it 9.
         */
        rows = listOf<MerchantDetailsSource>(AppSettingsHeaderItem(R.string.settings_header_security)) + securityItems +
            AppSettingsHeaderItem(R.string.settings_header_notifications) + prefItems +
            (if (extraItems.isEmpty()) listOf() else listOf(AppSettingsHeaderItem(R.string.settings_header_muted)) + extraItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The row's layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
     * Any row that is neither a header nor a switch gets the mute layout.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is AppSettingsHeaderItem -> R.layout.list_item_settings_header
        is AppSettingsSwitchItem -> R.layout.list_item_settings_switch
        else -> R.layout.list_item_settings_mute
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is AppSettingsHeaderItem -> holder.view.findViewById<TextView>(R.id.textViewHeader).setText(row.headerResourceId)
            is AppSettingsSwitchItem -> holder.view.findViewById<SwitchCompat>(R.id.switchSetting).apply {
                // The listener is detached first, so setting isChecked for this row doesn't fire
                // the listener left over from the row the recycled view showed before.
                setOnCheckedChangeListener(null)
                text = appContext.getString(row.labelResourceId)
                isChecked = row.isChecked
                setOnCheckedChangeListener { _, checked ->
                    row.isChecked = checked
                    listener.onSettingToggled(row)
                }
            }
            is MerchantDetails -> {
                holder.view.findViewById<TextView>(R.id.textViewMerchantName).text = row.merchantName
                // Null address parts are dropped, so a single part shows alone and no parts give
                // empty text.
                holder.view.findViewById<TextView>(R.id.textViewMerchantAddress).text =
                    listOfNotNull(row.merchantAddressLine1, row.merchantAddressLine2).joinToString("\n")
                holder.view.findViewById<Button>(R.id.buttonDeleteMute).setOnClickListener { listener.deleteMute(row) }
            }
        }
    }
}
