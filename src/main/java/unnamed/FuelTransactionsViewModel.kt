/*
 * Bridges FuelTransactionsService callbacks into LiveData: transaction details go to fuelItemState
 * and errors to responseState.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class FuelTransactionsViewModel(
    fuelTransactionsService: FuelTransactionsService
) : TimestampedRecord() {

    var fuelService: FuelTransactionsService = fuelTransactionsService

    val responseState = MutableLiveData<Resource<ErrorType>>()
    val fuelItemState = MutableLiveData<FuelTransactionDetails>()

    companion object {}

    init {
        // Assigning the listener replaces any earlier one on the service; setting value requires
        // these callbacks to arrive on the main thread.
        fuelService.listener = object : FuelTransactionsService.FuelTransactionsListener {
            override fun onFuelTransaction(item: FuelTransactionDetails) {
                fuelItemState.value = item
            }

            override fun onError(errorResponse: ErrorResponse) {
                responseState.value = Resource(ErrorInfo(errorResponse))
            }

        }
    }
}
