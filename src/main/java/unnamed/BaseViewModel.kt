package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The app's view models. Each hands its screen what to do through one of these streams, under the
 * name that screen observes; the ones a view model doesn't use stay null.
 */
abstract class BaseViewModel : ViewModel() {
    open val error: LiveData<*>? = null
    open val menuState: LiveData<*>? = null
    open val navigation: LiveData<*>? = null
    open val navigationResult: LiveData<*>? = null
    open val result: LiveData<*>? = null

    open fun getEvents(): LiveData<*>? = null
    open fun getResultLiveData(): LiveData<*>? = null
    open fun getNavigationEvents(): LiveData<*>? = null
    open fun getOffersResult(): LiveData<*>? = null
    open fun getBadgesResult(): LiveData<*>? = null
}

typealias BaseRecord = BaseViewModel
