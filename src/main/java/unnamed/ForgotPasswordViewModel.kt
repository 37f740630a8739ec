/*
 * Backs the forgot-password screen with LiveData for loading, results and the CMS page.
 * Construction marks loading, registers error, completion and CMS-loaded listeners on the password
 * service, and then requests the forgot-password CMS page. Errors become ErrorInfo events. A
 * completed submission becomes an alert dialog event whose positive button posts navigation to the
 * login destination.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.GalneVio.R

class ForgotPasswordViewModel(
    var passwordService: PasswordService
):
    BaseViewModel() {


    /**
     * Holds both dialogs and navigation, and the success alert's button posts its navigation event
     * back into this same LiveData.
     */
    val resultLiveData: MutableLiveData<Event<DialogOrNavigation>> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val cmsLiveData: MutableLiveData<CmsPage> = MutableLiveData()


    init{
        // Set before the request starts, and reset to false in each error, completion and
        // CMS-loaded callback.
        loadingLiveData.value = true
        passwordService.setListener(object : PasswordService.Listener {

            override fun onError(errorResponse: ErrorResponse) {
                loadingLiveData.value = false
                resultLiveData.value = Event(ErrorInfo(errorResponse))
            }

            override fun onComplete() {
                loadingLiveData.value = false
                resultLiveData.value = Event(AlertDialogEvent(
                    messageResource = R.string.alert_submit_forgot_password_success_message,
                    titleResource = R.string.alert_submit_forgot_password_success_title,
                    positiveButtonListener = {resultLiveData.value = Event(NavigateParameters(R.id.nav_fragment_login))}
                ))
            }
        })
        passwordService.setListener(object : PasswordService.CmsListener {

            override fun onError(errorResponse: ErrorResponse) {
                loadingLiveData.value = false
                resultLiveData.value = Event(ErrorInfo(errorResponse))
            }

            override fun onCmsLoaded(cmsPage: CmsPage) {
                loadingLiveData.value = false
                cmsLiveData.value = cmsPage
            }
        })

        // Issued last, so the listeners are registered before any callback can arrive.
        passwordService.getForgotPasswordCms("ForgotPassword")
    }

    companion object

}
