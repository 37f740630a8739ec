package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The loan-payment sign-on page: holds the sign-on answer to post; loading turns true once the page shows. */
class PayigyWebViewViewModel(val authManager: AuthManager) : BaseViewModel() {
    val authResponse = MutableLiveData<AuthResponse>()
    val loading = MutableLiveData(false)
    private val events = MutableLiveData<Event<ErrorType>>()

    fun navigationEvents(): LiveData<Event<ErrorType>> = events

    fun lateInit(input: PayigyWebViewInput) {
        if (authResponse.value != input.auth) {
            authResponse.value = input.auth
        }
    }
}
