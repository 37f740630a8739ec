/*
 * Requests a Plaid link token on creation and turns the responses of both Plaid services into
 * one-shot events. A token opens the Plaid link, and a finished account activation resets the
 * session. Every failure posts the error and then navigates back to the fuel grid menu.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.GalneVio.R
import unnamed.LinkTokenResponse as PlaidLinkToken

class PlaidLinkViewModel(
    getPlaidLinkTokenService: PlaidLinkActivator, postPlaidAccountService: PlaidActivationService, session: UserSession
) : BaseViewModel() {

    var postPlaidAccountService: PlaidActivationService = postPlaidAccountService
    var session = session

    private val events = MutableLiveData<Event<DialogOrNavigation>>()



    override fun getEvents() =  events

    companion object {

    }

    init {

        // The listener is registered before the token request below, so its result reaches this
        // view model's events.
        getPlaidLinkTokenService.setListener(object : PlaidLinkActivator.PlaidLinkListener {
            override fun onActivated(plaidLinkToken: PlaidLinkToken) {
                // Only the link token string from the response is passed on to open the link.
                events.value = Event(OpenPlaidLink(plaidLinkToken.linkToken))
            }

            override fun onError(errorResponse: ErrorResponse) {
                events.value = Event(ErrorInfo(errorResponse))
                events.value = Event(NavigateParameters(R.id.nav_fragment_fuel_grid_menu_fragment))
            }
        })

        getPlaidLinkTokenService.getPlaidLinkToken()

        // The activation call itself is made elsewhere through postPlaidAccountService; this only
        // handles its outcome.
        this.postPlaidAccountService.setListener(object : PlaidActivationService.PlaidActivationListener {
            override fun onComplete() {
                // The session is reset before navigating away, so later screens start from a reset
                // session.
                session.reset()

                events.value = Event(NavigateParameters(R.id.nav_fragment_fuel_grid_menu_fragment))
            }

            override fun onError(errorResponse: ErrorResponse) {
                events.value = Event(ErrorInfo(errorResponse))
                events.value = Event(NavigateParameters(R.id.nav_fragment_fuel_grid_menu_fragment))
            }
        })
    }

}
