/*
 * Shows a pull-to-refresh, paged list of earned fuel transactions and switches the screen between
 * the list, loading, try-again and no-results views. The view model drives the screen through
 * three LiveData streams observed in onViewCreated. The status stream picks the visible view
 * through showView, the paged-list stream feeds the adapter, and the network-state stream adds or
 * drops the adapter's trailing state row. A pull to refresh logs to Crashlytics, sets the status
 * back to loading and invalidates the current data source. Item clicks come from the adapter
 * through onItemClick and are passed on to the listener set with setListener.
 */
package com.galnevio.features.benefits.fuel.features.transactions.features.earned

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
import unnamed.EarnedTransactionsAdapter
import unnamed.EarnedTransactionsViewModel
import unnamed.FuelEarnedTransaction
import unnamed.fadeIn
import unnamed.runLayoutAnimation

/**
 * A fragment representing a list of Items.
 */
class EarnedTransactionsFragment : BaseFragment(), EarnedTransactionsAdapter.OnItemClickListener {

    /**
     * Assigned from the inflated layout in onCreateView.
     */
    private lateinit var rootView: View
    /**
     * Created lazily on first access through modelFactory and scoped to this fragment, so it
     * outlives any recreation of the view.
     */
    private val viewModel: EarnedTransactionsViewModel by viewModels { modelFactory }
    /**
     * Stays null until setListener is called; clicks that arrive before then are dropped.
     */
    private var listener: ItemClickListener? = null
    /**
     * Created in onViewCreated and read by the observers and the refresh callback, so it must be
     * assigned before any of them run, or the lateinit read throws.
     */
    private lateinit var adapter: EarnedTransactionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fuel_transaction_earned_item_list, container, false).also {
            rootView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the adapter
        adapter = EarnedTransactionsAdapter(this)

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed, and a
        // recreated view does not get duplicate callbacks.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            showView(this, it)
        })

        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            // Every emission, including the one that follows a refresh, replays the fall-down
            // layout animation on the list.
            adapter.submitList(it)
            requireView().findViewById<RecyclerView>(R.id.fuelEarnedItemRecyclerView).runLayoutAnimation(
                R.anim.layout_animation_fall_down_fast)
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            // A null network state throws NullPointerException here.
            val networkState = it!!
            // Add or remove the trailing state row when its visibility changes
            val hadExtraRow = adapter.hasExtraRow()
            // hasExtraRow is read before and after this assignment, so one insert or one removal
            // is signalled only when the assignment changes it, and nothing is signalled
            // otherwise.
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
            requireView().findViewById<RecyclerView>(R.id.fuelEarnedItemRecyclerView)
        // The list is vertical and not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // Draws a divider between consecutive rows.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // configure swipe refresh layout
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.fuelEarnedItemSwipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                val category = "EarnedTransactionsFragment"
                val action = "onRefresh"
                val label = "calling refreshItems()"
                val value = "mSwipeRefreshLayout.setOnRefreshListener"
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", category, action, label, value))
                // The spinner is cleared at once, so the loading view shown for status 0 is the
                // only sign of progress.
                requireView().findViewById<SwipeRefreshLayout>(R.id.fuelEarnedItemSwipeRefreshLayout).isRefreshing = false
                // The status observer reacts to this value by calling showView, which shows the
                // loading view.
                viewModel.status.value = 0
                // Nothing is invalidated if the user refreshes before any paged list has been emitted.
                // Invalidating ends the current data source so paging must load again.
                viewModel.pagedList.value?.dataSource?.invalidate()
            }
        })
    }

    /**
     * Forwards the adapter's click and does nothing when no listener has been set.
     */
    override fun onItemClick(item: FuelEarnedTransaction) {
        listener?.onItemSelected(item)
    }

    /**
     * Implemented by whatever should receive the selected transaction, and registered through
     * setListener.
     */
    interface ItemClickListener {
        fun onItemSelected(item: FuelEarnedTransaction)
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    companion object {
        // Status codes: 0 loading, 1 list, 2 try again later, 3 no results
        private fun showView(fragment: EarnedTransactionsFragment, status: Int?) {
            // All four views are hidden first, so at most one is visible afterwards; the hiding
            // uses safe calls and does nothing when the view is already gone.
            fragment.view?.findViewById<View>(R.id.fuelEarnedItemRecyclerView)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
            fragment.view?.findViewById<View>(R.id.include_no_results)?.visibility = View.INVISIBLE
            // A null or unlisted status leaves all four views hidden and records an AssertionError
            // to Crashlytics instead of throwing.
            when (status) {
                0 -> {
                    // The loading view appears at once, while the other three views fade in
                    // through fadeIn.
                    fragment.view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.VISIBLE
                }
                1 -> fragment.requireView().findViewById<RecyclerView>(R.id.fuelEarnedItemRecyclerView).fadeIn()
                2 -> fragment.requireView().findViewById<View>(R.id.include_try_again_later).fadeIn()
                3 -> fragment.requireView().findViewById<View>(R.id.include_no_results).fadeIn()
                else -> FirebaseCrashlytics.getInstance()
                    .recordException(AssertionError("$status was not an acceptable value for showView"))
            }
        }
    }
}
