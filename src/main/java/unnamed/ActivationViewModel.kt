package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.GalneVio.R

/**
 * The activation flow's one activity-scoped object: the member being activated (handed over by
 * Login, filled in by personal info, zip and phone), the field in error, and the member creation.
 * When the member is created the flow returns to Login, which signs in with the new credentials.
 */
class ActivationViewModel(val repository: ActivationRepository) : BaseViewModel() {

    object FocusState {
        enum class Field { PASSWORD, PHONE }
    }

    object UiState {
        enum class Field { ZIP }
    }

    val memberActivation = MutableLiveData<MemberActivationObj>()
    val memberActivationObjectLiveData: MutableLiveData<MemberActivationObj> get() = memberActivation
    val memberActivationLiveData: MutableLiveData<MemberActivationObj> get() = memberActivation

    val focusField = MutableLiveData<FocusState.Field?>()
    val stateLiveData = MutableLiveData<UiState.Field?>()
    val activationSuccess = MutableLiveData<Boolean>()

    val mutableEvents = MutableLiveData<Event<ErrorType>>()
    val mutableResultLiveData = MutableLiveData<Resource<ErrorType>>()
    override fun getResultLiveData(): LiveData<Resource<ErrorType>> = mutableResultLiveData

    val hasMemberActivation: Boolean get() = memberActivation.value != null

    fun eventsLiveData(): LiveData<Event<ErrorType>> = mutableEvents

    init {
        repository.setListener(object : ActivationRepository.ActivationListener {
            override fun onMemberActivated() {
                activationSuccess.value = false
                mutableEvents.value = Event(NavigateParameters(R.id.nav_fragment_login, false))
            }

            override fun onError(errorResponse: ErrorResponse) {
                activationSuccess.value = false
                mutableEvents.value = Event(ErrorInfo(errorResponse))
            }
        })
    }
}
