/*
 * Drives the support ticket form by listening to the ticket service and turning its callbacks into
 * form state and one-shot events. On success it resets the form, posts a toast and then a
 * navigation event. On failure it posts the error and returns the form to its editable state.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.GalneVio.R

class BsSupportTicketViewModel(
    var menuUtil: NavMenuTileFactory,
    cmsCache: CmsCache,
    createBsSupportTicketService: BsSupportTicketService
) : BaseViewModel() {

    companion object {
        enum class FormState {
            ShowForm,
            SubmittingForm
        }
    }

    var supportTicketService: BsSupportTicketService = createBsSupportTicketService

    val errorEvents = MutableLiveData<Event<DialogOrNavigation>>()

    val formState = MediatorLiveData<FormState>()


    init {
        // The form starts editable before any service callback can arrive.
        formState.value = FormState.ShowForm
        supportTicketService.setListener(object : BsSupportTicketService.SupportTicketListener {
            override fun onTicketCreated(response: BsSupportTicketId) {
                formState.value = FormState.ShowForm
                // setValue dispatches at once to active observers, so the toast event is delivered
                // before the navigation event replaces it.
                errorEvents.value = Event(ToastParameters("Success! Support ticket submitted. A Shark will be in contact soon."))
                errorEvents.value = Event(NavigateParameters(R.id.nav_fragment_billshark_grid_menu_fragment))
            }

            override fun onError(errorResponse: ErrorResponse) {
                errorEvents.value = Event(ErrorInfo(errorResponse))
                // The error is posted before the form is re-shown, so observers see the error
                // first.
                formState.value = FormState.ShowForm
            }
        })
    }

    override fun getEvents() = errorEvents

}
