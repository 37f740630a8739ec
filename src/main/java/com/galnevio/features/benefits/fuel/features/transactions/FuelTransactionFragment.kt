/*
 * Shows fuel transaction history as two tabs that share one frame. The buttons send a tab index to
 * the view model, and the selectedTab observer puts the matching child list into the frame. Taps
 * in either list come back through the two onItemSelected overloads and open the detail screen
 * with a transaction id and a type code.
 */
package com.galnevio.features.benefits.fuel.features.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.GalneVio.R
import com.galnevio.features.benefits.fuel.features.transactions.features.earned.EarnedTransactionsFragment
import com.galnevio.features.benefits.fuel.features.transactions.features.redeemed.RedeemedTransactionsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_fuel_transaction.*
import unnamed.BaseFragment
import unnamed.FuelEarnedTransaction
import unnamed.FuelHistoryViewModel
import unnamed.FuelRedeemedTransaction
import unnamed.FuelTransactionFragmentDirections
import unnamed.navigateSafe as navigate

@Suppress("unused")
class FuelTransactionFragment :
    BaseFragment(),
    EarnedTransactionsFragment.ItemClickListener,
    RedeemedTransactionsFragment.ItemClickListener {
    /**
     * Tab state is kept in this view model, so the button clicks and the selectedTab observer are
     * linked only through it.
     */
    private val viewModel: FuelHistoryViewModel by viewModels {
        modelFactory
    }

    /**
     * Redeemed items send type 2. The detail screen treats 2 as redeemed and shows its location
     * block.
     */
    override fun onItemSelected(item: FuelRedeemedTransaction) {
        NavHostFragment.findNavController(this).navigate(
            requireContext(),
            FuelTransactionFragmentDirections.actionToDetail(item.transactionId, 2),
        )
    }

    /**
     * Earned items send type 1. The detail screen treats 1 as earned and hides its location block.
     */
    override fun onItemSelected(item: FuelEarnedTransaction) {
        NavHostFragment.findNavController(this).navigate(
            requireContext(),
            FuelTransactionFragmentDirections.actionToDetail(item.transactionId, 1),
        )
    }

    /**
     * Each child fragment is created once per instance of this fragment, and later tab switches
     * attach that same instance again.
     */
    var earnedFragment: EarnedTransactionsFragment = EarnedTransactionsFragment()
    var redeemedFragment: RedeemedTransactionsFragment = RedeemedTransactionsFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        updateNavigationVisibility()
        // The base class's view is discarded, and the layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        val inflate = inflater.inflate(R.layout.fragment_fuel_transaction, container, false)

        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are set before the observer can attach a child, so a list that has just
        // been shown already reports its taps here.
        earnedFragment.setListener(this)

        redeemedFragment.setListener(this)

        // A null tab value becomes -1, which reaches the else branch and records an assertion
        // instead of changing the list.
        viewModel.selectedTab.observe(viewLifecycleOwner) { selectedTabIndex ->
            when (selectedTabIndex ?: -1) {
                EARNED_TAB -> {
                    // The replace is skipped when this list is already showing, for example when
                    // the same tab value arrives again.
                    if (!earnedFragment.isVisible) {
                        childFragmentManager.beginTransaction().replace(
                            R.id.fuel_transaction_list_frame,
                            earnedFragment,
                        ).commit()
                    }
                }
                1 -> {
                    if (!redeemedFragment.isVisible) {
                        childFragmentManager.beginTransaction().replace(
                            R.id.fuel_transaction_list_frame,
                            redeemedFragment,
                        ).commit()
                    }
                }
                else -> FirebaseCrashlytics.getInstance().recordException(
                    AssertionError("Unknown tab key"),
                )
            }
        }

        // The buttons only record the choice, and the observer above performs the swap.
        btn_fuel_earned_rewards.setOnClickListener {
            viewModel.trackSelection(0)
        }
        btn_fuel_redeemed_rewards.setOnClickListener {
            viewModel.trackSelection(1)
        }
    }

    companion object {
        const val EARNED_TAB: Int = 0b0
    }
}
