/*
 * Shows a single fuel transaction. In onStart it requests the details for the transaction id in
 * the navigation arguments. When fuelItemState emits, known fields go into their own views and are
 * removed from the detail list, and any entries left over are shown in a list that cannot be
 * clicked. The type argument chooses the title and whether the location block is visible. Dialog
 * events from responseState are logged and shown.
 */
package com.galnevio.features.benefits.fuel.features.transactions.features.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_fuel_transaction_detail.*
import kotlinx.android.synthetic.main.fragment_fuel_transaction_detail_item.view.*
import unnamed.BaseFragment
import unnamed.DialogEvent
import unnamed.DialogOrNavigation
import unnamed.FuelDetail
import unnamed.FuelTransactionDetailFragmentArgs
import unnamed.FuelTransactionsViewModel
import unnamed.TransactionField
import unnamed.enclosingMethodName as actionName

class FuelTransactionDetailFragment : BaseFragment() {
    var rootView: View? = null
    private val viewModel: FuelTransactionsViewModel by viewModels {
        modelFactory
    }
    private val navArgsLazy by navArgs<FuelTransactionDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        updateNavigationVisibility()
        rootView = inflater.inflate(R.layout.fragment_fuel_transaction_detail, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The request is made in onStart, so it runs again each time the fragment restarts. Its
     * results arrive through the observers registered in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        val navArgs = navArgsLazy
        val transactionId = navArgs.transactionId
        viewModel.fuelService.getFuelTransactionDetails(transactionId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // States without data are ignored.
        viewModel.responseState.observe(viewLifecycleOwner) {
            val parameters = it.data
            if (parameters != null) {
                handleParameters(parameters)
            }
        }
        viewModel.fuelItemState.observe(viewLifecycleOwner) { fuelTransaction ->
            if (navArgsLazy.type == 1) {
                locationContainer.isGone = true
                title.text = resources.getString(
                    R.string.fuel_transaction_details_rewards_label,
                    resources.getString(R.string.fuel_transaction_history_earned_label),
                )
            } else if (navArgsLazy.type == 2) {
                locationContainer.isVisible = true
                title.text = resources.getString(
                    R.string.fuel_transaction_details_rewards_label,
                    resources.getString(R.string.fuel_transaction_history_redeemed_label),
                )
            }
            // This is the same list object held by the transaction, not a copy, so the removals
            // below change the transaction's own details.
            val filteredList = fuelTransaction.details
            var a = filteredList.size - 1
            // Iterating from the end keeps removeAt correct. For example, with five entries,
            // removing index 3 shifts only index 4, which has already been checked.
            while (a >= 0) {
                when (filteredList[a].key) {
                    // Map Detail Fields
                    TransactionField.Amount.keyValue -> {
                        rewardValue.text = filteredList[a].value
                        filteredList.removeAt(a)
                    }
                    TransactionField.LocationName.keyValue -> {
                        locationName.text = filteredList[a].value
                        filteredList.removeAt(a)
                    }
                    TransactionField.LocationAddressLine1.keyValue -> {
                        addressLine1.text = filteredList[a].value
                        filteredList.removeAt(a)
                    }
                    TransactionField.LocationAddressLine2.keyValue -> {
                        addressLine2.text = filteredList[a].value
                        filteredList.removeAt(a)
                    }
                    TransactionField.TransactionType.keyValue -> {
                        rewardType.text = filteredList[a].value
                        filteredList.removeAt(a)
                    }
                }
                // Entries whose key matches none of the fields above stay in the list and become
                // rows in the adapter.
                a--
            }
            loadingView.isInvisible = true
            val arrayAdapter = DetailAdapter(appContext, filteredList)
            detailsList.adapter = arrayAdapter
        }
    }

    /**
     * getView is overridden, so each row comes from the item layout inflated there.
     */
    class DetailAdapter(
        context: Context,
        filteredList: List<FuelDetail>,
    ) : ArrayAdapter<FuelDetail>(context, 0, filteredList) {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            var view = convertView
            val item = getItem(position)
            // A recycled row is reused, and a new row is inflated only when convertView is null.
            view =
                view ?: LayoutInflater.from(context).inflate(
                    R.layout.fragment_fuel_transaction_detail_item,
                    parent,
                    false,
                )
            view!!.propertyName?.text = item?.label
            view.rewardValue?.text = item?.value
            return view
        }

        /**
         * Every row is disabled, so the list shows the details but does not respond to taps.
         */
        override fun isEnabled(position: Int) = false
    }

    /**
     * A dialog event is logged to Crashlytics with its class name, then shown as a dialog, and the
     * loading view is hidden. Any other value goes to the base class.
     */
    override fun handleParameters(parameters: DialogOrNavigation) {
        when (parameters) {
            is DialogEvent -> {
                val dummy = actionName {}
                val type = parameters::class.java.simpleName ?: ""
                FirebaseCrashlytics.getInstance().log("%s | %s | %s | %s".format("BaseFragment", dummy, type, "parameters = $parameters"))
                dialogUtil.show(context, parameters)
                loadingView.isInvisible = true
            }
            else -> {
                super.handleParameters(parameters)
            }
        }
    }
}
