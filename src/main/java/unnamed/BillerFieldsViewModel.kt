package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.DefaultErrorEvent as MissingMenuItemError
import unnamed.NavMenuTileFactory as MenuUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BillerFieldsViewModel(val menuUtil: MenuUtil, val flowModel: BsFlowModel, private val billerFieldsService: BillerFieldsModel) : BaseViewModel() {

	companion object {
		enum class LoadState {
			Initial,
			FieldsLoaded,
			Error
		}
	}

	val errorEvents = MutableLiveData<Event<DialogOrNavigation>>()
	val loadState = MutableLiveData<LoadState>().apply {
		value = LoadState.Initial
	}

	/**
	 * The listener is registered before the fetch below, so results of that fetch reach it.
	 */
	init {
		billerFieldsService.setListener(object: BillerFieldsModel.BillerFieldsListener {
			override fun onBillerFieldsLoaded(billerFieldsResponse: BillerFieldsResponse) {
				flowModel.setStepState(billerFieldsResponse)
				loadState.value = LoadState.FieldsLoaded
			}

			// Errors here leave loadState unchanged rather than setting Error.
			override fun onError(errorResponse: ErrorResponse) {
				errorEvents.value = Event(ErrorInfo(errorResponse))
			}
		})

		// The biller info takes precedence; the biller is only consulted when no biller info is set
		val billerInfo = flowModel.billerInfo
		val billerId: Int? = if (billerInfo != null) billerInfo.billerId else flowModel.biller?.billerId

		if (billerId != null) {
			// Check if we have cached fields in the flow model
			if (flowModel.stepState.value?.fields?.isNotEmpty() == true) {
				// We have cached data, consider the fields loaded
				loadState.value = LoadState.FieldsLoaded
			} else {
				// Fetch fields only if we don't have cached data
				billerFieldsService.getBsBillerFields(billerId)
			}
		} else {
			// The missing id is recorded as a non-fatal report, and the error is also delivered to
			// observers of errorEvents.
			loadState.value = LoadState.Error

			val msg = "Failed to retrieve billerId from model during biller fields initialization"
			val exception = Exception(msg)
			FirebaseCrashlytics.getInstance().recordException(exception)
			errorEvents.value = Event(MissingMenuItemError())
		}
	}
}
