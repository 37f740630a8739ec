/*
 * Shows the member's saved cards in a list and turns the view model's load state into which of
 * four panels is visible: loading, error, no results or the list. The adapter calls back into
 * onMakeDefault and onRemove. Making a card default sets the load state itself and then calls the
 * service, so the loading panel shows at once. Removing only posts a confirmation dialog event to
 * navigationResult, whose observer passes it to handleParameters; the yes button's listener then
 * acts on the view model it was given.
 */
package com.galnevio.features.benefits.billshark.features.payment.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BsPayment
import unnamed.BsPaymentsViewModel
import unnamed.BsPaymentsViewModel.PaymentsStates.LoadState
import unnamed.DetachPaymentMethodAction
import unnamed.PaymentCardAdapter
import unnamed.RemovePaymentMethodTicket
import unnamed.Resource

/**
 * The member's saved cards: make one the default, or remove one. The default card is not removed
 * here; removing it opens a support ticket.
 */
class BsPaymentMethodsFragment : BaseFragment(), PaymentCardAdapter.CardActionListener {

    /**
     * Created through the base fragment's modelFactory and scoped to the fragment, so it outlives
     * the fragment's view.
     */
    private val viewModel: BsPaymentsViewModel by viewModels { modelFactory }
    /**
     * Set in onViewCreated before any observer is registered, because the payments observer writes
     * to it.
     */
    private lateinit var adapter: PaymentCardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_billshark_payment_methods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PaymentCardAdapter(this, appContext)
        view.findViewById<RecyclerView>(R.id.recyclerViewPaymentCards).apply {
            layoutManager = LinearLayoutManager(context)
            // The this@ label is needed: inside apply, a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@BsPaymentMethodsFragment.adapter
        }
        // Dialog events from onRemove come back here; a Resource whose data is null shows nothing.
        viewModel.navigationResult.observe(viewLifecycleOwner) { resource ->
            resource.data?.let { handleParameters(it) }
        }
        viewModel.payments.observe(viewLifecycleOwner) { payments ->
            adapter.items = ArrayList(payments)
            // Every row is redrawn, as no diff is worked out between the old list and the new one.
            adapter.notifyDataSetChanged()
        }
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            val busy = state == LoadState.Initial || state == LoadState.UpdatingPaymentMethod
            view.findViewById<View>(R.id.include_loading_data).visibility = if (busy) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.include_error_try_again_later).visibility =
                if (state == LoadState.Error) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.include_no_results).visibility =
                if (state == LoadState.NoPayments) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.recyclerViewPaymentCards).visibility =
                if (state == LoadState.PaymentsLoaded || state == LoadState.UpdatingPaymentMethod) View.VISIBLE else View.GONE
        }
    }

    override fun onMakeDefault(card: BsPayment) {
        // Set before the service call so the loading panel shows even if the call returns at once;
        // nothing here sets it back.
        viewModel.loadState.value = LoadState.UpdatingPaymentMethod
        // A null paymentId is sent as an empty string.
        viewModel.setDefaultBsPaymentService.setDefaultBsPayment(card.paymentId.orEmpty())
    }

    override fun onRemove(card: BsPayment) {
        viewModel.navigationResult.value = Resource(
            if (card.default) {
                AlertDialogEvent(
                    messageResource = R.string.bills_remove_default_card_message,
                    positiveButtonTitleResource = R.string.yes,
                    positiveButtonListener = RemovePaymentMethodTicket(viewModel),
                    negativeButtonTitleResource = R.string.no
                )
            } else {
                // Other cards name their brand and last4 in the message, and yes detaches the card
                // by id, again an empty string when the id is null.
                AlertDialogEvent(
                    message = getString(R.string.bills_remove_card_message, card.brand, card.last4),
                    positiveButtonTitleResource = R.string.yes,
                    positiveButtonListener = DetachPaymentMethodAction(viewModel, card.paymentId.orEmpty()),
                    negativeButtonTitleResource = R.string.no
                )
            }
        )
    }
}
