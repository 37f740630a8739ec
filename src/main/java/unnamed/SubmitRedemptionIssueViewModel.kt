package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Sends the "had a problem" photo of a redemption. While it is on its way the screen shows the
 * loading view; once sent it navigates back, and a failure shows the error and the buttons again.
 */
class SubmitRedemptionIssueViewModel(
    private val redemptionIssueService: RedemptionIssueApiClient
) : BaseViewModel() {

    class State {
        enum class ViewToShow { SHOW_MAIN_CONTENT, SHOW_LOADING }
    }

    val viewToShow = MutableLiveData(State.ViewToShow.SHOW_MAIN_CONTENT)
    private val events = MutableLiveData<Event<ErrorType>>()

    /** Names this screen's photo files; the same for the life of the screen. */
    private val storageKey = System.currentTimeMillis().toString()

    init {
        redemptionIssueService.setListener(object : RedemptionIssueApiClient.RedemptionIssueListener {
            override fun onComplete() {
                events.value = Event(NavigateParameters())
            }

            override fun onError(errorResponse: ErrorResponse) {
                viewToShow.value = State.ViewToShow.SHOW_MAIN_CONTENT
                events.value = Event(ErrorInfo(errorResponse))
            }
        })
    }

    fun storageKey(): String = storageKey

    fun events(): LiveData<Event<ErrorType>> = events

    fun submitRedemptionIssue(redemptionId: Int, file: File) {
        viewToShow.value = State.ViewToShow.SHOW_LOADING
        redemptionIssueService.submitRedemptionIssue(redemptionId, file)
    }
}
