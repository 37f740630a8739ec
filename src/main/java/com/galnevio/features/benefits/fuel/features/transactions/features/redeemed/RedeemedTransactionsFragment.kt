/*
 * Shows a pull-to-refresh, paged list of redeemed fuel transactions and swaps the screen between
 * the list, loading, try-again and no-results views. Three LiveData streams from the view model
 * are observed in onViewCreated. The status stream chooses the visible view through showView, the
 * paged-list stream goes to the adapter, and the network-state stream toggles the adapter's
 * trailing state row. Pulling to refresh writes a Crashlytics log line, sets the status back to
 * loading and invalidates the active data source. Adapter clicks arrive in onItemClick and are
 * relayed to the listener registered with setListener.
 */
package com.galnevio.features.benefits.fuel.features.transactions.features.redeemed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.BaseFragment
import unnamed.FuelRedeemedTransaction
import unnamed.RedeemedTransactionsAdapter
import unnamed.RedeemedTransactionsViewModel
import unnamed.fadeIn
import unnamed.runLayoutAnimation

/**
 * A fragment representing a list of Items.
 */
class RedeemedTransactionsFragment : BaseFragment(),
    RedeemedTransactionsAdapter.OnItemClickListener {

    /**
     * Holds the layout inflated in onCreateView.
     */
    private lateinit var rootView: View
    /**
     * Built lazily on first use through modelFactory and scoped to the fragment, so it survives
     * the view being recreated.
     */
    private val viewModel: RedeemedTransactionsViewModel by viewModels { modelFactory }
    /**
     * Null until setListener runs, and a click in the meantime reaches no one.
     */
    private var listener: ItemClickListener? = null
    /**
     * Assigned in onViewCreated before any observer or the refresh callback can read it, since
     * reading an unassigned lateinit throws.
     */
    private lateinit var adapter: RedeemedTransactionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_fuel_transaction_redeemed_item_list, container, false).also {
            rootView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the adapter
        adapter = RedeemedTransactionsAdapter(this)

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed and avoids
        // stacked observers after the view is recreated.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            showView(this, it)
        })

        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            // Each new paged list, including the one loaded after a refresh, also replays the
            // fall-down layout animation.
            adapter.submitList(it)
            requireView().findViewById<RecyclerView>(R.id.fuelRedeemedItemRecyclerView).runLayoutAnimation(
                R.anim.layout_animation_fall_down_fast)
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            // The network state is force-unwrapped, so a null value throws NullPointerException
            // here.
            val networkState = it!!
            // Add or remove the trailing state row when its visibility changes
            val hadExtraRow = adapter.hasExtraRow()
            // Comparing hasExtraRow before and after this assignment means the adapter is notified
            // only when the trailing row appears or disappears, and a state change that keeps the
            // row gets no notification.
            adapter.networkState = networkState
            if (hadExtraRow != adapter.hasExtraRow()) {
                if (hadExtraRow) {
                    adapter.notifyItemRemoved(adapter.itemCount)
                } else {
                    adapter.notifyItemInserted(adapter.itemCount)
                }
            }
        })

        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.fuelRedeemedItemRecyclerView)
        // A top-to-bottom vertical list that is not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
            false)
        recyclerView.adapter = adapter
        // Separates the rows with vertical dividers.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // configure swipe refresh layout
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.fuelRedeemedItemSwipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val category = "FR_EARNED_ITEM_FRAG"
                val action = "onRefresh"
                val label = "calling refreshItems()"
                val value = "mSwipeRefreshLayout.setOnRefreshListener"
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", category, action, label, value))
                // The pull spinner is dismissed immediately, and the loading view takes over as
                // the progress cue.
                requireView().findViewById<SwipeRefreshLayout>(R.id.fuelRedeemedItemSwipeRefreshLayout).isRefreshing = false
                // Posting status 0 makes the status observer call showView, which switches to the
                // loading view.
                viewModel.status.value = 0
                // Nothing is invalidated if a refresh happens before the first paged list has been emitted.
                // Invalidating ends the current data source, so paging has to load again.
                viewModel.pagedList.value?.dataSource?.invalidate()
            }
        })
    }

    /**
     * Relays the adapter's click, or drops it when no listener has been registered.
     */
    override fun onItemClick(item: FuelRedeemedTransaction) {
        listener?.onItemSelected(item)
    }

    /**
     * Receives the redeemed transaction the user picked, once registered through setListener.
     */
    interface ItemClickListener {
        fun onItemSelected(item: FuelRedeemedTransaction)
    }

    /**
     * Overwrites any listener set earlier, since the fragment holds only one.
     */
    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    companion object {
        // Status codes: 0 loading, 1 list, 2 try again later, 3 no results
        private fun showView(fragment: RedeemedTransactionsFragment, status: Int?) {
            // The four views are hidden before the switch so that no more than one shows
            // afterwards; the safe calls make this a no-op once the view is gone.
            fragment.view?.findViewById<View>(R.id.fuelRedeemedItemRecyclerView)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_no_results)?.visibility = View.INVISIBLE
            // A null or unlisted status shows nothing and is reported to Crashlytics as an
            // AssertionError rather than crashing the screen.
            when (status) {
                0 -> {
                    // The loading view is made visible directly, with no fade, unlike the other
                    // three views.
                    fragment.view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.VISIBLE
                }
                1 -> fragment.requireView().findViewById<RecyclerView>(R.id.fuelRedeemedItemRecyclerView).fadeIn()
                2 -> fragment.requireView().findViewById<View>(R.id.include_try_again_later).fadeIn()
                3 -> fragment.requireView().findViewById<View>(R.id.include_no_results).fadeIn()
                else -> FirebaseCrashlytics.getInstance()
                    .recordException(AssertionError("$status was not an acceptable value for showView"))
            }
        }
    }

}
