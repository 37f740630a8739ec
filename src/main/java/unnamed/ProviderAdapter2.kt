/*
 * Adds one status row after the paged providers whenever networkState is set and is neither
 * SUCCESS nor EMPTY. View types are layout resource ids, which onCreateViewHolder inflates
 * directly. Both row kinds share one plain holder whose views are found on every bind. Row buttons
 * report to Listener with the bound provider.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R

/**
 * The provider list: one row per provider (name, address, distance; map, call and savings-card
 * buttons) and, while a page loads or fails, a status row at the end.
 */
class ProviderAdapter2(
    private val listener: Listener,
    private val appContext: Context,
    private val urls: ApiUrls,
    private val uiUtil: ThemeHelper
) : PagedListAdapter<Provider2, RecyclerView.ViewHolder>(Provider2.DIFF_CALL) {

    interface Listener {
        fun onSavingsCardSelected()
        fun onMapForProviderSelected(value: Provider2?)
        fun onCallProvider(value: Provider2?)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Read on every count and type query; assigning it redraws nothing by itself.
     */
    var networkState: NetworkState? = null

    /** A status row shows while a page is loading or has failed. */
    fun showsFooter(): Boolean =
        networkState != null && networkState?.status != NetworkState.Status.SUCCESS && networkState?.status != NetworkState.Status.EMPTY

    /**
     * With 50 providers loaded and the state RUNNING, this gives 51 rows, with the status row at
     * position 50.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (showsFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (showsFooter() && position == itemCount - 1) R.layout.list_item_network_state else R.layout.list_item_provider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = (holder as ViewHolder).view
        // Only FAILED shows text; the status row stays blank while a page loads.
        if (getItemViewType(position) == R.layout.list_item_network_state) {
            view.findViewById<TextView>(R.id.textViewNetworkState).text =
                if (networkState?.status == NetworkState.Status.FAILED) appContext.getString(R.string.error_try_again_later) else ""
            return
        }
        // getItem may return null, so every field below goes through safe calls and shows blank.
        val provider = getItem(position)
        val address = provider?.address
        view.findViewById<TextView>(R.id.providerName).text = provider?.name
        // Street first, then "city, state", with nulls dropped. A street and city only give "1
        // Main St\nAustin". With no city or state, the empty second part is still joined, leaving
        // a trailing newline.
        view.findViewById<TextView>(R.id.providerAddress).text =
            listOfNotNull(address?.street, listOfNotNull(address?.city, address?.state).joinToString(", ")).joinToString("\n")
        view.findViewById<TextView>(R.id.providerDistance).text =
            provider?.distance?.let { appContext.getString(R.string.provider_distance_miles, it) } ?: ""
        // The map and call buttons pass the bound provider, which may be null; the savings button
        // below ignores which row it is in.
        view.findViewById<Button>(R.id.buttonMap).setOnClickListener { listener.onMapForProviderSelected(provider) }
        view.findViewById<Button>(R.id.buttonCall).setOnClickListener { listener.onCallProvider(provider) }
        view.findViewById<Button>(R.id.buttonSavingsCard).apply {
            backgroundTintList = uiUtil.getButtonColorStateList()
            setOnClickListener { listener.onSavingsCardSelected() }
        }
    }
}
