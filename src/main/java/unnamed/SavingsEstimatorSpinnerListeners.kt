package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.galnevio.features.benefits.billshark.features.negotiation.presentation.BsNegotiateBillFragment

/**
 * The savings estimator's service type spinner. Its rows are the header rows followed by the
 * categories; picking a header row clears the category.
 */
class ServiceTypeSelectedListener(
    private val fragment: BsNegotiateBillFragment,
    private val adapter: ArrayAdapter<BillerCategory>,
    private val rows: List<BillerCategory>,
    private val categories: List<BillerCategory>?
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val headerRows = rows.size - (categories?.size ?: 0)
        fragment.viewModel.savingsEstimator.selectCategory(if (position >= headerRows) adapter.getItem(position) else null)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/**
 * The savings estimator's provider spinner. Its rows are the header rows followed by the billers;
 * picking a header row clears the biller.
 */
class ProviderSelectedListener(
    private val fragment: BsNegotiateBillFragment,
    private val adapter: ArrayAdapter<Biller>,
    private val rows: List<Biller>,
    private val billers: List<Biller>?
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val headerRows = rows.size - (billers?.size ?: 0)
        fragment.viewModel.savingsEstimator.selectBiller(if (position >= headerRows) adapter.getItem(position) else null)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
