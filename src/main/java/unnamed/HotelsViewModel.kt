package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The hotel booking page: its address (with the member's position added) and whether it has loaded. */
class HotelsViewModel(val userRepository: UserSession, val locationRepository: LocationTracker) : BaseViewModel() {
    lateinit var dependencies: HotelsViewModelDependencies
    val messageLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData(false)
    private val resultLiveData = MutableLiveData<Event<ErrorType>>()

    /** One-time results the screen hands to its handleParameters. */
    override fun getResultLiveData(): LiveData<Event<ErrorType>> = resultLiveData
}
