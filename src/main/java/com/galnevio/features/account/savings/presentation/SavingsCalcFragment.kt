/*
 * Shows a list of offerHistory items and a total-saved label, and switches between loading, list
 * and try-again views as the view model's loadState changes. onCreate registers the LiveData
 * observers and builds the adapter, onViewCreated attaches that adapter to the RecyclerView and
 * wires the three radio buttons to filter indexes, and onResume asks the view model to reload. The
 * edit menu item toggles isEditMode, which controls whether the delete item is shown. Confirming
 * delete clears the view model's data and posts a RefreshEvent, which comes back through
 * handleParameters to redraw the list.
 */
package com.galnevio.features.account.savings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.FragmentParameters
import unnamed.RefreshEvent
import unnamed.Resource
import unnamed.SavingsCalcAdapter
import unnamed.SavingsCalcVm
import unnamed.enclosingMethodName

class SavingsCalcFragment : BaseFragment() {
    /**
     * Read by onCreateOptionsMenu to decide whether the delete item is shown, and flipped by the
     * edit menu item.
     */
    var isEditMode = false

    val viewModel: SavingsCalcVm by viewModels { modelFactory }
    /**
     * Assigned at the end of onCreate, after the observers are registered. LiveData delivers
     * values only once the lifecycle reaches STARTED, so no observer touches this adapter before
     * it is set.
     */
    lateinit var savingsCalcAdapter: SavingsCalcAdapter

    companion object {}
    /**
     * A RefreshEvent is logged to Crashlytics and causes a full list redraw. Every other parameter
     * type is passed up to BaseFragment.
     */
    override fun handleParameters(parameters: FragmentParameters) {
        when (parameters) {
            is RefreshEvent -> {
                val functionName = enclosingMethodName {}
                val className = parameters::class.simpleName ?: ""
                val debugMessage = "parameters = $parameters"
                // Produces a line such as "SAVINGS_FRAG | <function> | RefreshEvent | parameters =
                // …". The class name falls back to an empty string when simpleName is null.
                val format = String.format("%s | %s | %s | %s",
                    "SAVINGS_FRAG", functionName, className, debugMessage)
                FirebaseCrashlytics.getInstance().log(format)
                savingsCalcAdapter.notifyDataSetChanged()
            }
            else -> super.handleParameters(parameters)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Options-menu participation is turned on before super.onCreate runs.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // State 0 shows the loading view, 1 shows the list and 2 shows the try-again view. The
        // label and radio group are visible only in 0 and 1. Any other value hides everything and
        // is recorded as a non-fatal AssertionError. The view? calls make each update a no-op
        // while the fragment has no view.
        viewModel.loadState.observe(this) { viewToShowInt ->
            // Hide everything first, then show the views of the requested state
            view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.INVISIBLE
            view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
            view?.findViewById<RecyclerView>(R.id.postmanMockSettingsList)?.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.resetAll)?.visibility = View.INVISIBLE
            view?.findViewById<RadioGroup>(R.id.timeButtons)?.visibility = View.INVISIBLE
            when (viewToShowInt) {
                0 -> {
                    view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.resetAll)?.visibility = View.VISIBLE
                    view?.findViewById<RadioGroup>(R.id.timeButtons)?.visibility = View.VISIBLE
                }
                1 -> {
                    view?.findViewById<RecyclerView>(R.id.postmanMockSettingsList)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.resetAll)?.visibility = View.VISIBLE
                    view?.findViewById<RadioGroup>(R.id.timeButtons)?.visibility = View.VISIBLE
                }
                2 -> {
                    view?.findViewById<TextView>(R.id.resetAll)?.visibility = View.INVISIBLE
                    view?.findViewById<RadioGroup>(R.id.timeButtons)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.VISIBLE
                }
                else -> FirebaseCrashlytics.getInstance().recordException(
                    AssertionError("$viewToShowInt was not an acceptable value for showView"))
            }
        }
        // Puts totalSaved into the label_total_saved string and shows it in the resetAll TextView.
        viewModel.getTotalSaved().observe(this) { totalSaved ->
            view?.findViewById<TextView>(R.id.resetAll)?.text = getString(R.string.label_total_saved, totalSaved)
        }
        // Replaces the adapter's whole list and redraws every row, not just the changed ones.
        viewModel.offerHistory.observe(this) { items ->
            savingsCalcAdapter.items = items
            savingsCalcAdapter.notifyDataSetChanged()
        }
        // Forwards only results that carry data. For example, the RefreshEvent posted after a
        // delete ends up in handleParameters.
        viewModel.getOffersResult().observe(this) {
            it.data?.let { parameters -> handleParameters(parameters) }
        }
        savingsCalcAdapter = SavingsCalcAdapter(appContext, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_savings, menu)
        // Runs again after invalidateOptionsMenu in the edit handler, so the delete item's
        // visibility follows the current isEditMode.
        menu.findItem(R.id.action_delete)?.isVisible = isEditMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_savings_calc_list, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s",
                    "SAVINGS_FRAG", "User Clicked", "OptionsItemSelected", "action_edit"))
                // Flipping the flag, rebuilding the menu and redrawing the rows together switch
                // the screen in or out of edit mode.
                isEditMode = !isEditMode
                activity?.invalidateOptionsMenu()
                savingsCalcAdapter.notifyDataSetChanged()
                true
            }
            R.id.action_delete -> {
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s",
                    "SAVINGS_FRAG", "User Clicked", "OptionsItemSelected", "action_delete"))
                // The confirmation text is pluralised by the adapter's current item count. On OK,
                // the redemptions are removed, the list is emptied, a RefreshEvent is posted that
                // triggers a redraw, and the total is recalculated.
                dialogUtil.show(context, AlertDialogEvent(
                    message = resources.getQuantityString(R.plurals.message_remove_items_are_you_sure, savingsCalcAdapter.itemCount),
                    positiveButtonTitle = getString(R.string.ok),
                    positiveButtonListener = {
                        viewModel.redemptionService.removeAllRedemptions()
                        viewModel.offerHistory.value = mutableListOf()
                        viewModel.getOffersResult().value = Resource(RefreshEvent())
                        viewModel.recalcTotalSaved()
                    },
                    negativeButtonTitle = getString(R.string.cancel)
                ))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen refreshes its data.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.postmanMockSettingsList)
        recyclerView.apply {
            adapter = savingsCalcAdapter
            // setHasFixedSize tells the RecyclerView that content changes do not alter its own
            // size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // Adds a vertical divider between list rows.
        requireView().findViewById<ViewGroup>(R.id.postmanMockSettingsList).let {
            DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL).also {
                requireView().findViewById<RecyclerView>(R.id.postmanMockSettingsList).addItemDecoration(it)
            }
        }
        // Month, year and lifetime map to filter indexes 0, 1 and 2.
        requireView().findViewById<RadioButton>(R.id.radioMonth).setOnClickListener {
            viewModel.applyFilter(0)
        }
        requireView().findViewById<RadioButton>(R.id.radioYear).setOnClickListener {
            viewModel.applyFilter(1)
        }
        requireView().findViewById<RadioButton>(R.id.radioLifetime).setOnClickListener {
            viewModel.applyFilter(2)
        }
    }

}
